package de.fenmenia.security;

/**
 * Holds the root authorization key of this process, which {@link RootAuthKeyProvider} sends with each request.
 */
public final class AuthorizationKeyStorage {

    private static volatile String rootAuthorizationKey;

    private AuthorizationKeyStorage() {
    }

    public static String getRootAuthorizationKey() {
        return rootAuthorizationKey;
    }

    public static void setRootAuthorizationKey(String rootAuthorizationKey) {
        AuthorizationKeyStorage.rootAuthorizationKey = rootAuthorizationKey;
    }
}
