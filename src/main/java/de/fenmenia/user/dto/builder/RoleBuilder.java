/*
 * Fluent builder for Role using the same pattern as the capability builder. withName and withId
 * store a value and flag it, build copies only the flagged fields onto a new Role, and but clones
 * the builder so one base setup can yield several roles.
 */
package de.fenmenia.user.dto.builder;

import de.fenmenia.user.dto.Role;

import java.lang.reflect.UndeclaredThrowableException;

public class RoleBuilder
    implements Cloneable
{
    protected RoleBuilder self;
    protected String name;
    protected boolean isSetName;
    protected Long id;
    protected boolean isSetId;

    public RoleBuilder() {
        self = this;
    }

    public RoleBuilder withName(String value) {
        name = value;
        isSetName = true;
        return self;
    }

    public RoleBuilder withId(Long value) {
        id = value;
        isSetId = true;
        return self;
    }

    public Object clone() {
        try {
            RoleBuilder result = ((RoleBuilder) super.clone());
            // Repoint self at the copy; without this, chained calls on the clone would write into
            // this builder.
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public RoleBuilder but() {
        return ((RoleBuilder) clone());
    }

    public Role build() {
        try {
            Role result = new Role();
            if (isSetName) {
                result.setName(name);
            }
            if (isSetId) {
                result.setId(id);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}
