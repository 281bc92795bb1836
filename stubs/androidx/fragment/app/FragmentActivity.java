// Stands in for androidx.fragment.app.FragmentActivity: an activity that owns a FragmentManager,
// moves its fragments along with its own lifecycle, pops their back stack on Back before leaving,
// and hands results of a fragment's startActivityForResult back to that fragment (the request code
// carries a key in its upper 16 bits).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);
    private final SparseArray<Fragment> resultRequests = new SparseArray<>();
    private int nextRequestKey = 1;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are neither saved nor re-created from savedInstanceState, unlike the library,
        // which restores the previous fragments when the activity is re-created.
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(Fragment.STARTED);
        fragments.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchState(Fragment.RESUMED);
        fragments.executePendingTransactions();
    }

    @Override
    protected void onPause() {
        fragments.dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (fragments.popBackStackImmediate()) return;
        super.onBackPressed();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        int key = nextRequestKey;
        nextRequestKey = nextRequestKey % 0x7fff + 1;
        resultRequests.put(key, fragment);
        startActivityForResult(intent, (key << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int key = requestCode >> 16;
        if (key != 0) {
            Fragment fragment = resultRequests.get(key);
            resultRequests.remove(key);
            if (fragment != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
