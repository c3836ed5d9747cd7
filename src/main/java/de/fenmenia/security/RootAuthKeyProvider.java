/*
 * Adds the stored root authorization key to each client request passing through this filter, as
 * the root-authKey header; when no key is stored, the request is sent unchanged.
 */
package de.fenmenia.security;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RootAuthKeyProvider implements ClientRequestFilter {

    private static final Logger LOG = LoggerFactory.getLogger(RootAuthKeyProvider.class);

    @Override
    public void filter(ClientRequestContext requestContext) throws IOException {
        String rootAuthKey = AuthorizationKeyStorage.getRootAuthorizationKey();
        if (rootAuthKey != null) {
            LOG.trace("adding rootAuthKey to ClientRequest");
            // add appends to the header's value list, so an existing root-authKey value is kept
            // beside this one.
            requestContext.getHeaders().add("root-authKey", rootAuthKey);
        }
    }
}
