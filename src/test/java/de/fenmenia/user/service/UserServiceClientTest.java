/*
 * Runs the client proxies of AuthenticationService and PreferencesService against a
 * UserServiceStub started in-process, and checks both successful calls and the HTTP statuses of
 * refused ones. One server and one client serve the whole class, so the keys and preferences the
 * stub stores are shared across the tests. Every request must carry the root key read from the
 * same settings file the stub checks. The last test clears that key and then restores it.
 */
package de.fenmenia.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Properties;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import de.fenmenia.security.AuthorizationKeyStorage;
import de.fenmenia.security.RootAuthKeyProvider;
import de.fenmenia.stub.UserServiceStub;
import de.fenmenia.user.dto.PreferencesService;
import de.fenmenia.user.dto.User;
import de.fenmenia.user.service.builder.ApplicationPreferencesBuilder;

/** Jobs 1 to 6, through client proxies of the interfaces against the stand-in user service. */
public class UserServiceClientTest {

    private static Properties settings;
    private static HttpServer server;
    private static Client client;
    private static AuthenticationService authentication;
    private static PreferencesService preferences;

    @BeforeClass
    public static void start() throws Exception {
        settings = UserServiceStub.load("stubs/user-service.properties");
        // Port 0 lets the server pick a free port, so the URL below is built from the port it
        // actually bound.
        server = UserServiceStub.start(settings, 0);
        // Takes the root key from the same settings the stub compares against; if the header does
        // not match, the stub refuses every call with 401.
        AuthorizationKeyStorage.setRootAuthorizationKey(settings.getProperty("root-authKey"));
        client = ClientBuilder.newClient().register(RootAuthKeyProvider.class).register(JacksonFeature.class);
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        authentication = WebResourceFactory.newResource(AuthenticationService.class, client.target(url));
        preferences = WebResourceFactory.newResource(PreferencesService.class, client.target(url));
    }

    @AfterClass
    public static void stop() {
        client.close();
        server.stop(0);
    }

    /**
     * Passes only when the call throws WebApplicationException with the given status. fail()
     * throws AssertionError, which this catch does not take, so a call that succeeds fails the
     * test.
     */
    private static void assertStatus(int status, Runnable call) {
        try {
            call.run();
            fail("expected " + status);
        } catch (WebApplicationException e) {
            assertEquals(status, e.getResponse().getStatus());
        }
    }

    @Test
    public void authenticatesWithQueryOrHeaderPasswordAndRefusesAWrongOne() {
        User user = authentication.authenticateUser("jdoe", "secret", null, 1, 10, true);
        assertEquals("John Doe", user.getFullname());
        assertEquals(Long.valueOf(1), user.getId());
        assertEquals(2, user.getRoles().size());
        assertNotNull(user.getAuthorizationKey());
        // Here the query password is null and the header password is given, so the stub falls back
        // to the header value.
        assertEquals("jdoe", authentication.authenticateUser("jdoe", null, "secret", 1, 10, false).getUsername());
        assertStatus(401, () -> authentication.authenticateUser("jdoe", "wrong", null, 1, 10, false));
    }

    @Test
    public void validatesARememberMeKeyAndRefusesUnknownOrMissingKeys() {
        String key = authentication.authenticateUser("asmith", "passw0rd", null, 1, 20, true).getAuthorizationKey();
        assertEquals("Anna Smith", authentication.validateRemeberMeKey(key, 1L).getFullname());
        assertStatus(401, () -> authentication.validateRemeberMeKey("unknown", 1L));
        assertStatus(400, () -> authentication.validateRemeberMeKey(null, 1L));
    }

    @Test
    public void generatesAKeyThatValidatesAndRefusesWrongCredentials() {
        // The stub records keys from generateAuthenticationKey the same way as remember-me keys,
        // so this key must validate.
        String key = authentication.generateAuthenticationKey("jdoe", "secret", 10L);
        assertEquals("jdoe", authentication.validateRemeberMeKey(key, 1L).getUsername());
        assertStatus(401, () -> authentication.generateAuthenticationKey("jdoe", "wrong", 10L));
    }

    @Test
    public void readsBackSavedPreferencesWhileOthersStayEmpty() {
        preferences.updateApplicationPreferences(new ApplicationPreferencesBuilder().withPrincipalId(1L)
                .withApplicationId(5L).withClientId(10L).withKeyValues(Collections.singletonMap("theme", "dark")).build());
        assertEquals("dark", preferences.findApplicationPreferences(1, 5, 10).getKeyValues().get("theme"));
        // Nothing was saved for principal 2, so the stub builds a new entry that carries the
        // requested IDs and an empty map.
        ApplicationPreferences other = preferences.findApplicationPreferences(2, 5, 20);
        assertEquals(Long.valueOf(2), other.getPrincipalId());
        assertTrue(other.getKeyValues().isEmpty());
    }

    @Test
    public void sendsNoRootKeyWhileNoneIsStored() {
        AuthorizationKeyStorage.setRootAuthorizationKey(null);
        try {
            assertStatus(401, () -> authentication.generateAuthenticationKey("jdoe", "secret", 10L));
        } finally {
            // The key is restored in finally because the key storage is static and the other tests
            // in this class share it.
            AuthorizationKeyStorage.setRootAuthorizationKey(settings.getProperty("root-authKey"));
        }
    }
}
