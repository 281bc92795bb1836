// Stands in for androidx.multidex.MultiDex. Every API level this app runs on loads all
// of an APK's dex files itself, so installing has nothing left to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    /**
     * The library does its dex extraction work only below API level 21.
     */
    public static void install(Context context) {
    }
}
