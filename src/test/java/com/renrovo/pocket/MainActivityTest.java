/*
 * Launches MainActivity against a local feed stub and checks the rows its list shows, then
 * launches SettingsActivity and checks two preference types. The feed address must be written
 * before the activity is built, because onCreate reads it then.
 */
package com.renrovo.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renrovo.pocket.preferences.ContactUsPreference;
import com.renrovo.pocket.preferences.VersionPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the title text of the cell-th child of a row view built by the converter.
     */
    private static String title(ViewGroup row, int cell) {
        return ((TextView) row.getChildAt(cell).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void launcherShowsHomeRowsAndSettingsHoldPreferences() {
        // Writes the stub directory path, with a trailing slash, and commits synchronously so
        // onCreate sees it.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit()
                .putString("feed_address", new File("stubs/feeds").getAbsolutePath() + "/").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted scheduler work that delivers feed data and projected rows.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter count equals the number of projected items the stub feed yields.
        assertEquals(6, list.getAdapter().getCount());
        ViewGroup pair = (ViewGroup) list.getAdapter().getView(1, null, list);
        // Row 1 holds two items, so both cells carry titles.
        assertEquals("Home|Menu", title(pair, 0) + "|" + title(pair, 1));
        ViewGroup odd = (ViewGroup) list.getAdapter().getView(3, null, list);
        // Row 3 holds a single item: the second cell's title is empty and its divider is GONE.
        assertEquals("Injury news before the final|", title(odd, 0) + "|" + title(odd, 1));
        assertEquals(View.GONE, odd.getChildAt(1).findViewById(R.id.disappearingDivider).getVisibility());

        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findPreference("version") instanceof VersionPreference);
        assertTrue(settings.findPreference("contact_us") instanceof ContactUsPreference);
    }
}
