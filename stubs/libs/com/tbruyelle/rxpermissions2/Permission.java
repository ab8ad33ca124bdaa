package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' Permission (not served here): the answer to a permission request.
 */
public class Permission {
    public final boolean granted;
    /** Denied, and the system would still show the request again (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
