// Stands in for androidx.fragment.app.FragmentManager: adds, replaces and removes fragments in their
// container views, finds them by tag or container id, keeps the back stack and pops it, and moves
// every fragment through its lifecycle up to its activity's state. Commits are queued and run on
// the main looper, as on Android (commitNow runs at once).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean executing;
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) if (tag.equals(added.get(i).tag)) return added.get(i);
        for (int i = active.size() - 1; i >= 0; i--) if (tag.equals(active.get(i).tag)) return active.get(i);
        return null;
    }

    public Fragment findFragmentById(int id) {
        // Only added fragments are searched; the library falls back to active ones too, such as
        // fragments kept on the back stack.
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).containerId == id) return added.get(i);
        return null;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        enqueue(this::popNow);
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        return popNow();
    }

    public boolean executePendingTransactions() {
        // A nested call just returns false here, and any thread may call it; the library throws
        // IllegalStateException both on recursive execution and off the main thread.
        if (executing) return false;
        executing = true;
        boolean didSomething = false;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
                didSomething = true;
            }
        } finally {
            executing = false;
        }
        return didSomething;
    }

    void enqueue(Runnable action) {
        pending.add(action);
        if (pending.size() == 1) handler.post(this::executePendingTransactions);
    }

    /** Applies a transaction's operations in order and puts it on the back stack when asked. */
    void run(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                    addFragment(op.fragment);
                    break;
                case FragmentTransaction.REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old != op.fragment && old.containerId == op.fragment.containerId) {
                            op.removed.add(old);
                            removeFragment(old, t.addToBackStack);
                        }
                    }
                    addFragment(op.fragment);
                    break;
                default:
                    removeFragment(op.fragment, t.addToBackStack);
            }
        }
        if (t.addToBackStack) backStack.add(t);
    }

    /** Undoes the top back-stack transaction, last operation first. */
    private boolean popNow() {
        if (backStack.isEmpty()) return false;
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (int i = t.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.ops.get(i);
            if (op.cmd == FragmentTransaction.REMOVE) {
                addFragment(op.fragment);
            } else {
                removeFragment(op.fragment, false);
                for (Fragment old : op.removed) addFragment(old);
                op.removed.clear();
            }
        }
        return true;
    }

    private void addFragment(Fragment f) {
        if (added.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        added.add(f);
        if (!active.contains(f)) active.add(f);
        f.added = true;
        moveToState(f, state);
    }

    /** A fragment kept by the back stack only loses its view; any other is destroyed. */
    private void removeFragment(Fragment f, boolean keptByBackStack) {
        added.remove(f);
        f.added = false;
        moveToState(f, keptByBackStack ? Math.min(f.state, Fragment.CREATED) : Fragment.INITIALIZING);
        if (f.state == Fragment.INITIALIZING) active.remove(f);
    }

    /** Called by the activity as it moves through its own lifecycle. */
    void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(newState == Fragment.INITIALIZING ? active : added)) moveToState(f, newState);
        if (newState == Fragment.INITIALIZING) active.clear();
    }

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.manager = this;
                    f.onAttach(host);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.performCreateView();
                    f.onActivityCreated(null);
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.host = null;
                    f.manager = null;
            }
            f.state--;
        }
    }
}
