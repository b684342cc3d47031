/*
 * Tests the version preference summary and the contact mail intent built when "contact_us" is
 * clicked in SettingsActivity.
 */
package com.renrovo.pocket.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.renrovo.pocket.App;
import com.renrovo.pocket.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Clicks "contact_us" in a fresh SettingsActivity and returns the intent it started.
     */
    private static Intent clickContactUs() {
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findPreference("contact_us").performClick(settings.getPreferenceScreen());
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void versionSummary() {
        // The summary combines the version name with the version code in parentheses.
        assertEquals("2.0.0 (25)", new VersionPreference(App.getInstance()).getSummary());
    }

    @Test
    public void contactUsMailHoldsStoredPushId() {
        // The push id is stored before the click, because the text is generated at click time.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString("push_registration_id", "abc").commit();
        Intent mail = clickContactUs();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Expected body lines: app name, version, platform with release and API level, and the
        // push id after "Push-ID< ", all between "####" lines.
        assertEquals("####\nApp Name: Pocket\nVersion: 2.0.0 (25)\nPlatform: Android " + Build.VERSION.RELEASE
                + " - API level " + Build.VERSION.SDK_INT + "\nPush-ID< abc>\n####\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactUsMailWithoutPushId() {
        // With no stored push id, the id slot after "Push-ID< " is empty.
        assertEquals(true, clickContactUs().getStringExtra(Intent.EXTRA_TEXT).contains("\nPush-ID< >\n"));
    }
}
