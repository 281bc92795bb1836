/*
 * Sets up the app process. The localization delegate wraps the base context before it is attached
 * and is told of every configuration change. getApplicationContext also goes through the delegate,
 * so callers get the wrapped context rather than the plain one. MultiDex is installed right after
 * the base context is attached, before onCreate runs. onCreate then starts Fresco image loading,
 * the two ad SDKs and Firebase Analytics.
 */
package com.lordenor.frames.greetingcards.Application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

public class Applications extends Application {

    /**
     * Built as a field initializer, so it already exists when attachBaseContext runs, which is the
     * first callback that uses it.
     */
    LocalizationApplicationDelegate localization = new LocalizationApplicationDelegate(this);

    private static FirebaseAnalytics firebaseAnalytics;

    public Applications() {
    }

    @Override
    public Context getApplicationContext() {
        return localization.getApplicationContext(super.getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through localization.attachBaseContext before super attaches it, so
        // everything built from this context sees the wrapped one.
        super.attachBaseContext(localization.attachBaseContext(newBase));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super has applied the new configuration, so the delegate reacts to the
        // updated state.
        localization.onConfigurationChanged(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(this);
        // The completion callback is empty, so nothing waits on the ad SDK's initialization status
        // or checks it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(this);


        // Any exception in this block is only logged, so a failure here can leave the static
        // firebaseAnalytics field null.
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ex) {
            Log.d("Context", "Error");
            ex.printStackTrace();
        }
    }

}
