// Stand-in for the Google Mobile Ads InterstitialAd: load answers loaded on the main thread; show
// (shrunk d) posts shown then dismissed to the callback set by then (shrunk setter b).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.l;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void b(l callback) {
        setFullScreenContentCallback(callback);
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.e();
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.b();
        });
    }

    public void d(Activity activity) {
        show(activity);
    }
}
