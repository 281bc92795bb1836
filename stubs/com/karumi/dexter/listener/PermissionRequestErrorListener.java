// Stand-in for Dexter's PermissionRequestErrorListener.
package com.karumi.dexter.listener;

public interface PermissionRequestErrorListener {
    void onError(DexterError error);
}
