/*
 * Checks that the builders for User, Role, Capability and ApplicationPreferences copy each given
 * value into the built object and leave unset fields at their defaults. It also checks that a copy
 * made with but() can be changed without affecting the builder it came from.
 */
package de.fenmenia.user.dto.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

import de.fenmenia.user.dto.Capability;
import de.fenmenia.user.dto.PermissionType;
import de.fenmenia.user.dto.Role;
import de.fenmenia.user.dto.User;
import de.fenmenia.user.service.ApplicationPreferences;
import de.fenmenia.user.service.builder.ApplicationPreferencesBuilder;

public class BuildersTest {

    @Test
    public void buildersSetWhatIsGivenAndButCopiesAreIndependent() {
        Role role = new RoleBuilder().withName("admin").withId(3L).build();
        UserBuilder builder = new UserBuilder().withUsername("jdoe").withUserName("John").withId(7L)
                .withClientId(2L).withFullname("John Doe").withRoles(Collections.singleton(role));
        // but() is taken before build(), and the username set on the copy must not reach the
        // original, which still builds "jdoe".
        UserBuilder copy = builder.but().withUsername("other").withCompanyId(9L);

        User user = builder.build();
        assertEquals("jdoe", user.getUsername());
        assertEquals("John", user.getUserName());
        assertEquals(Long.valueOf(7), user.getId());
        assertEquals(2L, user.getClientId());
        assertEquals("John Doe", user.getFullname());
        assertEquals("admin", user.getRoles().iterator().next().getName());
        assertEquals(Long.valueOf(3), user.getRoles().iterator().next().getId());
        // companyId was set only on the copy, so the original keeps the primitive default of 0.
        assertEquals(0L, user.getCompanyId());
        assertNull(user.getAuthorizationKey());
        assertEquals("other", copy.build().getUsername());
        assertEquals(9L, copy.build().getCompanyId());

        CapabilityBuilder capabilityBuilder = new CapabilityBuilder().withPermissionType(PermissionType.READ).withApplicationId(4L);
        // The changed copy is discarded; the original must still build READ, so but() must not
        // alter its source.
        capabilityBuilder.but().withPermissionType(PermissionType.EDIT);
        Capability capability = capabilityBuilder.withCapabilityKey("report").build();
        assertEquals(PermissionType.READ, capability.getPermissionType());
        assertEquals(Long.valueOf(4), capability.getApplicationId());
        assertEquals("report", capability.getCapabilityKey());

        ApplicationPreferencesBuilder preferencesBuilder = new ApplicationPreferencesBuilder().withPrincipalId(7L)
                .withApplicationId(1L).withKeyValues(Collections.singletonMap("theme", "dark"));
        // The same check for preferences: the client ID set on the copy must not appear, so the
        // original's Long clientId stays null.
        preferencesBuilder.but().withClientId(5L);
        ApplicationPreferences preferences = preferencesBuilder.build();
        assertEquals(Long.valueOf(7), preferences.getPrincipalId());
        assertEquals(Long.valueOf(1), preferences.getApplicationId());
        assertEquals("dark", preferences.getKeyValues().get("theme"));
        assertNull(preferences.getClientId());
    }
}
