// Stand-in for Dexter: checks runtime permissions, asks the system for those not granted (through a
// headless framework fragment on the activity) and reports the outcome to the listener.
package com.karumi.dexter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Dexter {
    private static final String TAG = "com.karumi.dexter.request";
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /** Answers come on the thread that calls check (the main thread), as this stand-in always does. */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        if (permissions.isEmpty()) {
            error(DexterError.NO_PERMISSIONS_REQUESTED);
            return;
        }
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                report.granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // Dexter itself asks through its own activity even from a plain context, but here only an
        // activity context can ask.
        if (missing.isEmpty() || !(context instanceof Activity)) {
            // Without an activity nothing can be asked: what is missing counts as denied.
            report.denied.addAll(missing);
            listener.onPermissionsChecked(report);
            return;
        }
        Activity activity = (Activity) context;
        RequestFragment pending = (RequestFragment) activity.getFragmentManager().findFragmentByTag(TAG);
        if (pending != null && pending.listener != null) {
            error(DexterError.REQUEST_ONGOING);
            return;
        }
        if (pending != null) {
            // Left from before the activity was recreated: nobody waits for its answer any more.
            activity.getFragmentManager().beginTransaction().remove(pending).commitNow();
        }
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : missing) {
            if (activity.shouldShowRequestPermissionRationale(permission)) rationale.add(new PermissionRequest(permission));
        }
        if (rationale.isEmpty()) {
            request(activity, missing, report);
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale, () -> request(activity, missing, report));
        }
    }

    private void request(Activity activity, List<String> missing, MultiplePermissionsReport report) {
        RequestFragment fragment = new RequestFragment();
        fragment.missing = missing;
        fragment.report = report;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void error(DexterError error) {
        if (errorListener != null) errorListener.onError(error);
    }

    /** Receives the system's answer to the request and sorts each permission into the report. */
    public static class RequestFragment extends Fragment {
        List<String> missing;
        MultiplePermissionsReport report;
        MultiplePermissionsListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
            if (listener == null) return;
            for (String permission : missing) {
                int i = Arrays.asList(names).indexOf(permission);
                if (i >= 0 && results[i] == PackageManager.PERMISSION_GRANTED) {
                    report.granted.add(permission);
                } else if (i < 0 || activity.shouldShowRequestPermissionRationale(permission)) {
                    // Unanswered (the request was interrupted) or denied with a rationale still to show.
                    report.denied.add(permission);
                } else {
                    report.permanentlyDenied.add(permission);
                }
            }
            listener.onPermissionsChecked(report);
        }
    }
}
