// Stand-in for the Google Mobile Ads AdSize: a banner size in dp, and the anchored adaptive size
// for a width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, adaptiveHeight(width));
    }

    static int adaptiveHeight(int width) {
        // The library derives this height from the screen, not a fixed 90 or 50.
        return width >= 728 ? 90 : 50;
    }
}
