// Stands in for the multidex installer (l = install). Every API level this app runs on loads all
// of an APK's dex files itself, so installing has nothing left to do.
package b.q;

import android.content.Context;

public final class a_2 {
    public static void l(Context context) {
    }
}
