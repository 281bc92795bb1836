// Stand-in for the Audience Network SDK entry point: initialize only notes that it ran.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // This only logs; no SDK is started.
        Log.d("AudienceNetworkAds", "initialized (stand-in)");
    }
}
