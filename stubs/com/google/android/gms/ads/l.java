// Stand-in for the Google Mobile Ads FullScreenContentCallback under its shrunk name: c() = failed
// to show.
package com.google.android.gms.ads;

public abstract class l extends FullScreenContentCallback {
    public void c(a_2 error) {
        onAdFailedToShowFullScreenContent(error);
    }
}
