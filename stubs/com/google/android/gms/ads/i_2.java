// Stand-in for the Google Mobile Ads AdView under its shrunk name.
package com.google.android.gms.ads;

import android.content.Context;

public class i_2 extends k {
    public i_2(Context context) {
        super(context);
    }
}
