// Stands in for androidx.fragment.app.DialogFragment: a fragment whose view lives in its own
// Dialog, shown while the fragment is started; dismiss closes the dialog and removes the fragment
// from its manager.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean dismissed = true;

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.beginTransaction().remove(this).commit();
    }

    @Override
    void performCreateView() {
        dismissed = false;
        // Saved state is never restored in these stubs, so the dialog is always created from a
        // null bundle, where the library passes the saved one.
        dialog = onCreateDialog(null);
        // onCreateView runs before the content is set, so it may still request window features.
        view = onCreateView(host.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.setOnDismissListener(d -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
