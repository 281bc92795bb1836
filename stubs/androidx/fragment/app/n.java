// Shrunk twin of androidx.fragment.app.FragmentManager: the type the activity hands out (w(),
// getSupportFragmentManager()); all the work is in FragmentManager.
package androidx.fragment.app;

public class n extends FragmentManager {
    n(FragmentActivity host) {
        super(host);
    }
}
