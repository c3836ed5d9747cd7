/*
 * Stand-in for the remote user service, which is not part of this project: it serves the library's
 * AuthenticationService and PreferencesService from the users in its settings and keeps keys and
 * preferences in memory.
 */
package de.fenmenia.stub;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import com.sun.net.httpserver.HttpServer;

import de.fenmenia.user.dto.PreferencesService;
import de.fenmenia.user.dto.Role;
import de.fenmenia.user.dto.User;
import de.fenmenia.user.dto.builder.RoleBuilder;
import de.fenmenia.user.dto.builder.UserBuilder;
import de.fenmenia.user.service.ApplicationPreferences;
import de.fenmenia.user.service.AuthenticationService;
import de.fenmenia.user.service.builder.ApplicationPreferencesBuilder;

public class UserServiceStub {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(load(args.length > 0 ? args[0] : "stubs/user-service.properties"), null);
        System.out.println("User service stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static Properties load(String path) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = new FileReader(path)) {
            settings.load(reader);
        }
        return settings;
    }

    /** Starts the service on the given port, else on the port of the settings; 0 takes a free one. */
    public static HttpServer start(Properties settings, Integer port) {
        Map<String, String[]> users = new HashMap<>();
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith("user.")) {
                users.put(name.substring(5), settings.getProperty(name).split(";"));
            }
        }
        String rootKey = settings.getProperty("root-authKey");
        ContainerRequestFilter rootKeyCheck = request -> {
            if (!rootKey.equals(request.getHeaderString("root-authKey"))) {
                request.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
            }
        };
        ResourceConfig config = new ResourceConfig().register(JacksonFeature.class).register(rootKeyCheck)
                .register(new Authentication(users)).register(new Preferences());
        int listen = port != null ? port : Integer.parseInt(settings.getProperty("port"));
        return JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + listen + "/"), config);
    }

    public static class Authentication implements AuthenticationService {

        /** username to ID;PASSWORD;CLIENT_ID;FULL NAME;ROLE,ROLE */
        private final Map<String, String[]> users;
        private final Map<String, String> usernamesByKey = new ConcurrentHashMap<>();

        Authentication(Map<String, String[]> users) {
            this.users = users;
        }

        @Override
        public User authenticateUser(String username, String password, String headerPassword, long applicationId,
                long clientId, boolean generateAuthKey) {
            checkCredentials(username, password != null ? password : headerPassword, clientId);
            UserBuilder user = userBuilder(username);
            return generateAuthKey ? user.withAuthorizationKey(newKey(username)).build() : user.build();
        }

        @Override
        public User validateRemeberMeKey(String key, Long applicationId) {
            String username = usernamesByKey.get(key);
            if (username == null) {
                throw new WebApplicationException(Response.Status.UNAUTHORIZED);
            }
            return userBuilder(username).build();
        }

        @Override
        public String generateAuthenticationKey(String username, String password, Long clientId) {
            checkCredentials(username, password, clientId);
            return newKey(username);
        }

        private void checkCredentials(String username, String password, Long clientId) {
            String[] user = users.get(username);
            if (user == null || !user[1].equals(password) || (clientId != null && Long.parseLong(user[2]) != clientId)) {
                throw new WebApplicationException(Response.Status.UNAUTHORIZED);
            }
        }

        private String newKey(String username) {
            String key = UUID.randomUUID().toString();
            usernamesByKey.put(key, username);
            return key;
        }

        private UserBuilder userBuilder(String username) {
            String[] user = users.get(username);
            Set<Role> roles = new LinkedHashSet<>();
            for (String role : user[4].split(",")) {
                roles.add(new RoleBuilder().withName(role).build());
            }
            return new UserBuilder().withId(Long.valueOf(user[0])).withUsername(username)
                    .withClientId(Long.parseLong(user[2])).withFullname(user[3]).withRoles(roles);
        }
    }

    public static class Preferences implements PreferencesService {

        private final Map<String, ApplicationPreferences> saved = new ConcurrentHashMap<>();

        @Override
        public ApplicationPreferences findApplicationPreferences(long principalId, long applicationId, long clientId) {
            ApplicationPreferences found = saved.get(principalId + "/" + applicationId + "/" + clientId);
            return found != null ? found : new ApplicationPreferencesBuilder().withPrincipalId(principalId)
                    .withApplicationId(applicationId).withClientId(clientId).withKeyValues(new HashMap<>()).build();
        }

        @Override
        public void updateApplicationPreferences(ApplicationPreferences preferences) {
            saved.put(preferences.getPrincipalId() + "/" + preferences.getApplicationId() + "/" + preferences.getClientId(),
                    preferences);
        }
    }
}
