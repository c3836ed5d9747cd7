/*
 * Carries one permission grant as a mutable bean: a PermissionType, the Long ID of the application
 * it applies to and a capability key, each null until its setter runs; User holds a set of these.
 */
package de.fenmenia.user.dto;

public class Capability {

    private PermissionType permissionType;
    private Long applicationId;
    private String capabilityKey;

    public PermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(PermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getCapabilityKey() {
        return capabilityKey;
    }

    public void setCapabilityKey(String capabilityKey) {
        this.capabilityKey = capabilityKey;
    }
}
