/*
 * Runs the app's start in Robolectric and prints what appears instead of asserting on it. It
 * prints the launcher list rows, then the settings screen's version and contact mail, then the
 * player launched by the start broadcast and its position each second. The main looper is idled
 * after each step that posts work.
 */
package com.renrovo.pocket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import addons.mocks.AdditionalFeedDrivenParameters;

import com.renrovo.diva.bridge.Bridge;
import com.renrovo.diva.bridge.StartingConfiguration;
import com.renrovo.diva.presentation.Starter;
import com.renrovo.diva.reactive.Observer;
import com.renrovo.playback.PlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

/**
 * The app's start as the host would do it: launcher screen, settings screen, Diva start broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        App app = App.getInstance();
        // commit stores the local feed directory as the feed address before MainActivity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("feed_address", new File("stubs/feeds").getAbsolutePath() + "/").commit();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list view is taken as the first child of the content view.
        ListView listView = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            StringBuilder line = new StringBuilder("row " + i + ":");
            // A LinearLayout row holds several cells side by side, while any other view counts as
            // one cell. For example, a two-cell row prints "row 0: [A] | [B]".
            int cells = row instanceof LinearLayout ? ((ViewGroup) row).getChildCount() : 1;
            for (int c = 0; c < cells; c++) {
                View cell = row instanceof LinearLayout ? ((ViewGroup) row).getChildAt(c) : row;
                line.append(c > 0 ? " |" : "").append(" [").append(((TextView) cell.findViewById(R.id.title)).getText()).append("]");
                // A cell whose divider is GONE is marked "(cleared)".
                if (cell.findViewById(R.id.disappearingDivider).getVisibility() == View.GONE) {
                    line.append(" (cleared)");
                }
            }
            System.out.println(line);
        }

        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        System.out.println("version: " + settings.findPreference("version").getSummary());
        Preference contactUs = settings.findPreference("contact_us");
        contactUs.performClick(settings.getPreferenceScreen());
        // Clicking the preference starts an activity, which the shadow records and returns here.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        System.out.println("mail (" + mail.getAction() + ", " + mail.getData() + "):\n" + mail.getStringExtra(Intent.EXTRA_TEXT));

        // The second element of the additional data is the tracking map passed into the start
        // configuration.
        HashMap<String, Object> tracking = (HashMap<String, Object>) new AdditionalFeedDrivenParameters().getAdditionalData()[1];
        // setPackage limits the broadcast to this app's receivers.
        Intent intent = new Intent(Bridge.ACTION_START).setPackage(app.getPackageName());
        intent.putExtra(Bridge.EXTRA_CONFIGURATION, new StartingConfiguration(new File("stubs/streams/master.m3u8").getAbsolutePath(), "sample", false, "", "", "", "", "", "", "", tracking));
        app.sendBroadcast(intent);
        // Idling lets the broadcast's work run, so Starter.getPlayer exists before the
        // subscription.
        shadowOf(Looper.getMainLooper()).idle();
        Starter.getPlayer().getStatusSubject().subscribe(new Observer<PlayerInfo>() {
            @Override
            public void onNext(PlayerInfo info) {
                System.out.println("player status: " + info.getCode());
            }
        });
        // Each one-second idle advances the clock, so the printed position shows how far playback
        // has moved.
        for (int second = 1; second <= 4; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("player position after " + second + " s: " + Starter.getPlayer().getCurrentPosition() + " ms");
        }
    }
}
