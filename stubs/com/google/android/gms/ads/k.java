// Stand-in for the Google Mobile Ads BaseAdView under its shrunk name: b() = loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public class k extends BaseAdView {
    public k(Context context) {
        super(context);
    }

    public void b(f_2 request) {
        loadAd(request);
    }
}
