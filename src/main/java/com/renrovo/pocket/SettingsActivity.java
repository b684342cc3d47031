/*
 * Loads the preferences resource, then gives its "contact_us" entry the mail text generator. That
 * entry must exist as a ContactUsPreference, and the resource must be loaded before the lookup.
 */
package com.renrovo.pocket;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.renrovo.pocket.preferences.ContactUsPreference;
import com.renrovo.pocket.utils.ContactUsMailGenerator;

public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        ((ContactUsPreference) findPreference("contact_us")).setTextGenerator(new ContactUsMailGenerator());
    }
}
