// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by Maven Central): a
// small working replacement that checks permissions and requests the missing ones through a
// headless fragment, emitting one Permission per name when the answer comes.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
