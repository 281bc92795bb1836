// Stand-in for the Google Mobile Ads AdSize under its shrunk name.
package com.google.android.gms.ads;

import android.content.Context;

public class g_2 extends AdSize {
    public g_2(int width, int height) {
        super(width, height);
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width, adaptiveHeight(width));
    }
}
