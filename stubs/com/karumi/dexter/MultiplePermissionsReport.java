// Stand-in for Dexter's MultiplePermissionsReport: which permissions are granted, denied and
// permanently denied (denied with no rationale left to show).
package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

public class MultiplePermissionsReport {
    final List<String> granted = new ArrayList<>();
    final List<String> denied = new ArrayList<>();
    final List<String> permanentlyDenied = new ArrayList<>();

    /**
     * These lists are package-private here, while Dexter's report exposes the granted and denied
     * responses through getters.
     */
    public boolean areAllPermissionsGranted() {
        return denied.isEmpty() && permanentlyDenied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return !permanentlyDenied.isEmpty();
    }
}
