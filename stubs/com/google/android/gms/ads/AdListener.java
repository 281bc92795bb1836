// Stand-in for the Google Mobile Ads AdListener (banner events): s() = loaded; p() and A0() are
// the other ad events, which this stand-in never raises.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void s() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void p() {
    }

    public void A0() {
    }
}
