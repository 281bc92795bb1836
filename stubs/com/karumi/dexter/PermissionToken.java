// Stand-in for Dexter's PermissionToken: lets a listener go on with a request after a rationale.
package com.karumi.dexter;

public interface PermissionToken {
    /**
     * Dexter's token also has cancelPermissionRequest, but this one can only continue.
     */
    void continuePermissionRequest();
}
