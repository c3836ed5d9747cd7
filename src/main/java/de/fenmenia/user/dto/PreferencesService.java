/*
 * JAX-RS contract for application preferences exchanged as JSON. A GET whose path holds the
 * principal, application and client ids returns one preferences object, and a POST to the root
 * path stores a whole preferences object sent as the request body.
 */
package de.fenmenia.user.dto;

import de.fenmenia.user.service.ApplicationPreferences;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/preferences")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface PreferencesService {

    @GET
    @Path("/{principalId}/{applicationId}/{clientId}")
    ApplicationPreferences findApplicationPreferences(@NotNull @PathParam("principalId") long principalId, @NotNull @PathParam("applicationId") long applicationId, @NotNull @PathParam("clientId") long clientId);

    @POST
    @Path("/")
    void updateApplicationPreferences(@NotNull ApplicationPreferences preferences);
}
