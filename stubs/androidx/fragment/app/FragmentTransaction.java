// Stands in for androidx.fragment.app.FragmentTransaction: records add, replace and remove
// operations and addToBackStack, and commit (queued on the main looper) or commitNow (run at once).
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(int cmd, int containerId, Fragment fragment, String tag) {
        if (fragment == null) throw new NullPointerException("fragment");
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerId;
        }
        ops.add(new Op(cmd, fragment));
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        return op(ADD, containerId, fragment, tag);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return op(ADD, containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        if (containerId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return op(REPLACE, containerId, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public FragmentTransaction addToBackStack(String name) {
        // The name is ignored in this stub, while the library records it for the back stack entry
        // so it can be popped by name.
        addToBackStack = true;
        return this;
    }

    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.enqueue(() -> manager.run(this));
        return addToBackStack ? manager.backStack.size() : -1;
    }

    public void commitNow() {
        // No back stack check here; the library's commitNow throws IllegalStateException when
        // addToBackStack was called on the transaction.
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.run(this);
    }
}
