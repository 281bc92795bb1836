// Stand-in for the Google Mobile Ads FullScreenContentCallback: e() = shown, b() = dismissed (each
// also reaches its readable-name hook).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void e() {
        onAdShowedFullScreenContent();
    }

    public void b() {
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
