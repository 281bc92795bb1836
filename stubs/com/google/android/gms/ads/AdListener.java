// Stand-in for the Google Mobile Ads AdListener (banner events): onAdLoaded; onAdClosed and
// onAdClicked are the other ad events, which this stand-in never raises.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
