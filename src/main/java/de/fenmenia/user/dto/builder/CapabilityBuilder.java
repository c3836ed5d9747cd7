/*
 * Fluent builder that collects capability fields and turns them into a Capability. Each
 * with-method stores its value, marks it as set and returns self, so calls chain; build copies
 * only the marked fields onto a new Capability, and but forks a copy so variants can share a base.
 */
package de.fenmenia.user.dto.builder;

import de.fenmenia.user.dto.Capability;
import de.fenmenia.user.dto.PermissionType;

import java.lang.reflect.UndeclaredThrowableException;

public class CapabilityBuilder
    implements Cloneable
{
    /**
     * The instance that with-methods return; clone repoints it so a copy never chains back into
     * its original.
     */
    protected CapabilityBuilder self;
    protected PermissionType permissionType;
    /**
     * The isSet flags let build tell an explicit null apart from a never-set field, leaving unset
     * fields untouched on the new Capability.
     */
    protected boolean isSetPermissionType;
    protected Long applicationId;
    protected boolean isSetApplicationId;
    protected String capabilityKey;
    protected boolean isSetCapabilityKey;

    public CapabilityBuilder() {
        self = this;
    }

    public CapabilityBuilder withPermissionType(PermissionType value) {
        permissionType = value;
        isSetPermissionType = true;
        return self;
    }

    public CapabilityBuilder withApplicationId(Long value) {
        applicationId = value;
        isSetApplicationId = true;
        return self;
    }

    public CapabilityBuilder withCapabilityKey(String value) {
        capabilityKey = value;
        isSetCapabilityKey = true;
        return self;
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so field values and references are shared with
            // the original.
            CapabilityBuilder result = ((CapabilityBuilder) super.clone());
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public CapabilityBuilder but() {
        return ((CapabilityBuilder) clone());
    }

    public Capability build() {
        try {
            Capability result = new Capability();
            if (isSetPermissionType) {
                result.setPermissionType(permissionType);
            }
            if (isSetApplicationId) {
                result.setApplicationId(applicationId);
            }
            if (isSetCapabilityKey) {
                result.setCapabilityKey(capabilityKey);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}
