/*
 * One permission name and its grant outcome, used as an element of PermissionsSerializable's
 * array.
 */
package com.belbeza.gsma.unity;

public class PermissionResult {
    public String permission;
    public Boolean result;

    public PermissionResult(String permission, Boolean result) {
        this.permission = permission;
        this.result = result;
    }
}
