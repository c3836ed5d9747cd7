/*
 * Lists the three permission levels a capability can carry.
 */
package de.fenmenia.user.dto;

public enum PermissionType {
    NONE, READ, EDIT
}
