/*
 * Sends the start broadcast with a StartingConfiguration for a local ".m3u8" stub and checks the
 * player that Starter then holds. Idling the main looper runs the receiver, and with it playback.
 * The test then subscribes to status changes and advances the looper's clock by two seconds.
 */
package com.renrovo.diva.presentation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import addons.mocks.AdditionalFeedDrivenParameters;

import com.renrovo.diva.bridge.Bridge;
import com.renrovo.diva.bridge.StartingConfiguration;
import com.renrovo.diva.reactive.Observer;
import com.renrovo.playback.PlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DivaStartingReceiverTest {
    @Test
    public void startBroadcastPlaysTheStream() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The ".m3u8" suffix makes Starter choose the HLS type. Entry 1 of the mock parameters
        // supplies the tracking setup.
        StartingConfiguration config = new StartingConfiguration(new File("stubs/streams/master.m3u8").getAbsolutePath(),
                "v1", false, "", "", "", "", "", "", "", new AdditionalFeedDrivenParameters().getAdditionalData()[1]);
        // setPackage makes the broadcast explicit, so it reaches this app's receiver.
        ctx.sendBroadcast(new Intent(Bridge.ACTION_START).setPackage(ctx.getPackageName())
                .putExtra(Bridge.EXTRA_CONFIGURATION, config));
        // Without this idle the receiver has not run, and getPlayer would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> statuses = new ArrayList<>();
        Starter.getPlayer().getStatusSubject().subscribe(new Observer<PlayerInfo>() {
            @Override
            public void onNext(PlayerInfo info) {
                statuses.add(info.getCode());
            }
        });
        long before = Starter.getPlayer().getCurrentPosition();
        // After idleFor, one PLAY status is expected, and the position is expected to rise by
        // exactly 2000 ms, the time the looper clock advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[PLAY]", statuses.toString());
        assertEquals(before + 2000, Starter.getPlayer().getCurrentPosition());
    }
}
