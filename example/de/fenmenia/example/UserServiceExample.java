/*
 * Example caller of the library. Arguments: SERVICE_URL ROOT_AUTH_KEY USERNAME PASSWORD CLIENT_ID [KEY=VALUE ...]
 */
package de.fenmenia.example;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jackson.JacksonFeature;

import de.fenmenia.security.AuthorizationKeyStorage;
import de.fenmenia.security.RootAuthKeyProvider;
import de.fenmenia.user.dto.PreferencesService;
import de.fenmenia.user.dto.Role;
import de.fenmenia.user.dto.User;
import de.fenmenia.user.service.AuthenticationService;
import de.fenmenia.user.service.builder.ApplicationPreferencesBuilder;

public class UserServiceExample {

    /**
     * Authentication, key validation and both preferences calls share this ID, so every request in
     * this run refers to the same application.
     */
    private static final long APPLICATION_ID = 1L;

    public static void main(String[] args) {
        // This runs before the client exists and before any request, so the stored key is in place
        // when requests start; args[1] is ROOT_AUTH_KEY.
        AuthorizationKeyStorage.setRootAuthorizationKey(args[1]);
        Client client = ClientBuilder.newClient().register(RootAuthKeyProvider.class).register(JacksonFeature.class);
        try {
            WebTarget service = client.target(args[0]);
            AuthenticationService authentication = WebResourceFactory.newResource(AuthenticationService.class, service);
            PreferencesService preferences = WebResourceFactory.newResource(PreferencesService.class, service);
            // A non-numeric CLIENT_ID throws NumberFormatException here, before any preferences
            // are sent.
            long clientId = Long.parseLong(args[4]);

            // The password goes in the second slot and the third is null; true asks the service to
            // return an authorization key, which is validated next.
            User user = authentication.authenticateUser(args[2], args[3], null, APPLICATION_ID, clientId, true);
            System.out.println("User: " + user.getFullname() + ", roles "
                    + user.getRoles().stream().map(Role::getName).collect(Collectors.toList()) + ", key " + user.getAuthorizationKey());
            User owner = authentication.validateRemeberMeKey(user.getAuthorizationKey(), APPLICATION_ID);
            System.out.println("The key belongs to: " + owner.getUsername());
            System.out.println("Generated key: " + authentication.generateAuthenticationKey(args[2], args[3], clientId));

            Map<String, String> keyValues = new HashMap<>();
            for (int i = 5; i < args.length; i++) {
                // The limit of 2 keeps any later '=' in the value, so "a=b=c" stores key "a" with
                // value "b=c". An argument without '=' gives one element, and pair[1] then throws
                // ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
                String[] pair = args[i].split("=", 2);
                keyValues.put(pair[0], pair[1]);
            }
            preferences.updateApplicationPreferences(new ApplicationPreferencesBuilder().withPrincipalId(user.getId())
                    .withApplicationId(APPLICATION_ID).withClientId(clientId).withKeyValues(keyValues).build());
            System.out.println("Preferences: "
                    + preferences.findApplicationPreferences(user.getId(), APPLICATION_ID, clientId).getKeyValues());
        } finally {
            // Closing in finally releases the client even when a call fails.
            client.close();
        }
    }
}
