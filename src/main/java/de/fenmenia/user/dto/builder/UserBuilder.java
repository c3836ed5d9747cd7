/*
 * Gathers user attributes through chained with-calls and assembles a User from them on build.
 * Every with-method stores its argument, raises the matching isSet flag and returns self. build
 * creates a new User and calls the setter only for flagged attributes, so unset ones stay as the
 * new User leaves them. but clones the builder, so one base configuration can be reused for
 * several users.
 */
package de.fenmenia.user.dto.builder;

import de.fenmenia.user.dto.Capability;
import de.fenmenia.user.dto.Group;
import de.fenmenia.user.dto.Role;
import de.fenmenia.user.dto.User;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Set;

public class UserBuilder
    implements Cloneable
{
    protected UserBuilder self;
    /**
     * username and userName are separate fields with separate flags, and build passes each to its
     * own setter, so setting one leaves the other unset.
     */
    protected String username;
    protected boolean isSetUsername;
    protected String userName;
    protected boolean isSetUserName;
    /**
     * The caller's set is stored as given, not copied, and the same holds for groups and
     * capabilities.
     */
    protected Set<Role> roles;
    protected boolean isSetRoles;
    protected String authorizationKey;
    protected boolean isSetAuthorizationKey;
    protected Long languageId;
    protected boolean isSetLanguageId;
    protected String languageCode;
    protected boolean isSetLanguageCode;
    /**
     * clientId and companyId are primitive longs that default to 0, so only their flags tell an
     * explicit 0 from a value never set; build skips both when unset.
     */
    protected long clientId;
    protected boolean isSetClientId;
    protected long companyId;
    protected boolean isSetCompanyId;
    protected String fullname;
    protected boolean isSetFullname;
    protected Long id;
    protected boolean isSetId;
    protected Set<Group> groups;
    protected boolean isSetGroups;
    protected Set<Capability> capabilities;
    protected boolean isSetCapabilities;

    public UserBuilder() {
        self = this;
    }

    public UserBuilder withUsername(String value) {
        username = value;
        isSetUsername = true;
        return self;
    }

    public UserBuilder withUserName(String value) {
        userName = value;
        isSetUserName = true;
        return self;
    }

    public UserBuilder withRoles(Set<Role> value) {
        roles = value;
        isSetRoles = true;
        return self;
    }

    public UserBuilder withAuthorizationKey(String value) {
        authorizationKey = value;
        isSetAuthorizationKey = true;
        return self;
    }

    public UserBuilder withLanguageId(Long value) {
        languageId = value;
        isSetLanguageId = true;
        return self;
    }

    public UserBuilder withLanguageCode(String value) {
        languageCode = value;
        isSetLanguageCode = true;
        return self;
    }

    public UserBuilder withClientId(long value) {
        clientId = value;
        isSetClientId = true;
        return self;
    }

    public UserBuilder withCompanyId(long value) {
        companyId = value;
        isSetCompanyId = true;
        return self;
    }

    public UserBuilder withFullname(String value) {
        fullname = value;
        isSetFullname = true;
        return self;
    }

    public UserBuilder withId(Long value) {
        id = value;
        isSetId = true;
        return self;
    }

    public UserBuilder withGroups(Set<Group> value) {
        groups = value;
        isSetGroups = true;
        return self;
    }

    public UserBuilder withCapabilities(Set<Capability> value) {
        capabilities = value;
        isSetCapabilities = true;
        return self;
    }

    /**
     * This is a shallow copy, so the clone and the original hold the same Set instances for roles,
     * groups and capabilities; only self is reassigned so chaining stays on the copy.
     */
    public Object clone() {
        try {
            UserBuilder result = ((UserBuilder) super.clone());
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * For example, base.withClientId(1).but().withUsername("a").build() leaves base without a
     * username, because withUsername writes into the clone, which still carries clientId 1.
     */
    public UserBuilder but() {
        return ((UserBuilder) clone());
    }

    /**
     * Runtime exceptions from setters pass through, and any checked exception is wrapped in
     * UndeclaredThrowableException, so build needs no throws clause.
     */
    public User build() {
        try {
            User result = new User();
            if (isSetUsername) {
                result.setUsername(username);
            }
            if (isSetUserName) {
                result.setUserName(userName);
            }
            if (isSetRoles) {
                result.setRoles(roles);
            }
            if (isSetAuthorizationKey) {
                result.setAuthorizationKey(authorizationKey);
            }
            if (isSetLanguageId) {
                result.setLanguageId(languageId);
            }
            if (isSetLanguageCode) {
                result.setLanguageCode(languageCode);
            }
            // Unlike the boxed fields, an unset clientId is not passed to the User as 0.
            if (isSetClientId) {
                result.setClientId(clientId);
            }
            if (isSetCompanyId) {
                result.setCompanyId(companyId);
            }
            if (isSetFullname) {
                result.setFullname(fullname);
            }
            if (isSetId) {
                result.setId(id);
            }
            if (isSetGroups) {
                result.setGroups(groups);
            }
            if (isSetCapabilities) {
                result.setCapabilities(capabilities);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}
