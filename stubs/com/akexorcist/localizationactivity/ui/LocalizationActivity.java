// Stand-in for LocalizationActivity: an activity shown in the app's chosen language. Q() = set the
// default language, R() = set the language (stored, then the activity recreated), P() = its locale.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import d.b.a.c.c_2;

import java.util.Locale;

public class LocalizationActivity extends AppCompatActivity {
    private Locale createdLocale;

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = c_2.storedLocale(newBase);
        super.attachBaseContext(locale == null ? newBase : c_2.wrap(newBase, locale));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdLocale = P();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language was changed while this activity was in the background.
        if (createdLocale != null && !createdLocale.equals(P())) recreate();
    }

    /** The language used while none has been chosen. */
    public void Q(String language) {
        if (c_2.storedLocale(this) == null) {
            c_2.store(this, language);
            c_2.update(this, Locale.forLanguageTag(language));
        }
    }

    /** Chooses the language; on a change the app and this activity take it up. */
    public void R(String language) {
        Locale locale = Locale.forLanguageTag(language);
        if (locale.equals(P())) return;
        c_2.store(this, language);
        c_2.update(getApplicationContext(), locale);
        createdLocale = locale;
        recreate();
    }

    /** The current language. */
    public Locale P() {
        Locale locale = c_2.storedLocale(this);
        return locale != null ? locale : getResources().getConfiguration().getLocales().get(0);
    }
}
