// Shrunk twin of androidx.fragment.app.FragmentTransaction: the type beginTransaction (l) hands
// out; all the work is in FragmentTransaction.
package androidx.fragment.app;

public class x extends FragmentTransaction {
    x(FragmentManager manager) {
        super(manager);
    }
}
