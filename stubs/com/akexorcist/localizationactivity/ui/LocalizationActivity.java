// Stand-in for LocalizationActivity: an activity shown in the app's chosen language; a new language
// is stored, then the activity recreated.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import java.util.Locale;

public class LocalizationActivity extends AppCompatActivity {
    private Locale createdLocale;

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = LocalizationApplicationDelegate.storedLocale(newBase);
        super.attachBaseContext(locale == null ? newBase : LocalizationApplicationDelegate.wrap(newBase, locale));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdLocale = getCurrentLanguage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language was changed while this activity was in the background.
        if (createdLocale != null && !createdLocale.equals(getCurrentLanguage())) recreate();
    }

    /** The language used while none has been chosen. */
    public void setDefaultLanguage(String language) {
        if (LocalizationApplicationDelegate.storedLocale(this) == null) {
            LocalizationApplicationDelegate.store(this, language);
            LocalizationApplicationDelegate.update(this, Locale.forLanguageTag(language));
        }
    }

    /** Chooses the language; on a change the app and this activity take it up. */
    public void setLanguage(String language) {
        Locale locale = Locale.forLanguageTag(language);
        if (locale.equals(getCurrentLanguage())) return;
        LocalizationApplicationDelegate.store(this, language);
        LocalizationApplicationDelegate.update(getApplicationContext(), locale);
        createdLocale = locale;
        recreate();
    }

    /** The current language. */
    public Locale getCurrentLanguage() {
        Locale locale = LocalizationApplicationDelegate.storedLocale(this);
        return locale != null ? locale : getResources().getConfiguration().getLocales().get(0);
    }
}
