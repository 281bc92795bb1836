// Stand-in for the localization library's LocalizationApplicationDelegate: keeps the chosen
// language in SharedPreferences and applies it to the application's contexts.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public class LocalizationApplicationDelegate {
    private static final String PREFS = "localization_language";
    private static final String KEY = "language";

    /**
     * The application argument is ignored; every method takes the context it works on.
     */
    public LocalizationApplicationDelegate(Context application) {
    }

    /** The base context, showing the chosen language if one is stored. */
    public Context attachBaseContext(Context base) {
        Locale locale = storedLocale(base);
        return locale == null ? base : wrap(base, locale);
    }

    /** The application context, its resources set to the chosen language. */
    public Context getApplicationContext(Context applicationContext) {
        Locale locale = storedLocale(applicationContext);
        if (locale != null) update(applicationContext, locale);
        return applicationContext;
    }

    /** Puts the chosen language back after the system configuration changed. */
    public void onConfigurationChanged(Context context) {
        getApplicationContext(context);
    }

    public static Locale storedLocale(Context context) {
        String tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    public static void store(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).commit();
    }

    /** A context over base whose configuration has the locale. */
    public static Context wrap(Context base, Locale locale) {
        Locale.setDefault(locale);
        Configuration conf = new Configuration(base.getResources().getConfiguration());
        conf.setLocale(locale);
        conf.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(conf);
    }

    /** Sets the locale on the context's own resources, when they show another one. */
    public static void update(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        if (locale.equals(conf.getLocales().get(0))) return;
        Locale.setDefault(locale);
        conf.setLocale(locale);
        conf.setLocales(new LocaleList(locale));
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
