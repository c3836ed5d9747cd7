/*
 * JAX-RS contract for authentication. One GET checks a username and a password given as a query or
 * header parameter and returns the User as XML or JSON. Another resolves a key to its User, and a
 * third returns a generated authentication key as JSON.
 */
package de.fenmenia.user.service;

import de.fenmenia.user.dto.User;

import javax.validation.constraints.NotNull;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/authenticate")
public interface AuthenticationService {

    @GET
    @Path("/user/{username}")
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    User authenticateUser(@NotNull @PathParam("username") String username, @QueryParam("password") String password, @HeaderParam("password") String headerPassword, @NotNull @QueryParam("applicationId") long applicationId,
                          @NotNull @QueryParam("clientId") long clientId, @QueryParam("generateAuthKey") @DefaultValue("false") boolean generateAuthKey);

    @GET
    @Path("/validate")
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    User validateRemeberMeKey(@NotNull @QueryParam("key") String key, @NotNull @QueryParam("applicationId") Long applicationId);

    /**
     * clientId here is a boxed Long, so an omitted query parameter arrives as null rather than
     * failing conversion.
     */
    @GET
    @Path("/generate-authentication-key/{username}")
    @Produces(MediaType.APPLICATION_JSON)
    String generateAuthenticationKey(@NotNull @PathParam("username") String username, @NotNull @QueryParam("password") String password, @QueryParam("clientId") Long clientId);
}
