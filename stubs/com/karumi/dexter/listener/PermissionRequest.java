// Stand-in for Dexter's PermissionRequest: one permission about to be asked for.
package com.karumi.dexter.listener;

public class PermissionRequest {
    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
