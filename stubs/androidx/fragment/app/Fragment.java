// Stands in for androidx.fragment.app.Fragment: a piece of an activity's screen whose lifecycle its
// FragmentManager runs. Each readable hook's default body calls its shrunk twin (onCreate -> y0,
// onCreateView -> C0, onResume -> G0, onActivityResult -> t0), so whichever a subclass overrides runs.
// Shrunk getters: r = getActivity, y = getContext, S = getResources, Z = getString,
// H1 = setArguments, R1 = startActivity, T1 = startActivityForResult, q0 = isVisible.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    boolean added;
    int containerId;
    String tag;
    FragmentActivity host;
    FragmentManager manager;
    View view;
    private Bundle arguments;

    public Fragment() {
    }

    // ---- what the code reads
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity r() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context y() {
        return getContext();
    }

    public final Resources getResources() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host.getResources();
    }

    public final Resources S() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String Z(int resId) {
        return getString(resId);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void H1(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean q0() {
        return isVisible();
    }

    public void startActivity(Intent intent) {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        host.startActivity(intent);
    }

    public void R1(Intent intent) {
        startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult through its activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        host.startActivityFromFragment(this, intent, requestCode);
    }

    public void T1(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    // ---- lifecycle hooks
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        t0(requestCode, resultCode, data);
    }

    public void t0(int requestCode, int resultCode, Intent data) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
        y0(savedInstanceState);
    }

    public void y0(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return C0(inflater, container, savedInstanceState);
    }

    public View C0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        G0();
    }

    public void G0() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ---- driven by FragmentManager
    /** Makes the view and puts it into its container, which is looked up by id in the activity. */
    void performCreateView() {
        ViewGroup container = null;
        if (containerId != 0) {
            container = host.findViewById(containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + this);
            }
        }
        view = onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            onViewCreated(view, null);
        }
    }

    void performDestroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
