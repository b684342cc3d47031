/*
 * Checks the interstitial flow end to end. The handler maps platform names to providers and
 * ignores case in lookups. The parser turns malformed text into an empty list. The presenter
 * subscribes to feed data for each section name and passes matching extension entries to the
 * provider registered for its platform. Rec records the Platform of each entry it is asked about,
 * so every assertion compares that list. The presenter is run twice: once against the file feed
 * under stubs/feeds, and once against in-memory subjects with an inline executor.
 */
package com.renrovo.tdmf.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.renrovo.reactive.Observables;
import com.renrovo.reactive.Subject;
import com.renrovo.tdmf.FeedObservableFactory;
import com.renrovo.tdmf.Item;
import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.TDMFMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Returns null from getInterstitialFor; the tests only read got, which keeps the calls in the
     * order they arrived.
     */
    static class Rec implements IInterstitial {
        final List<String> got = new ArrayList<>();
        public void closeInterstitial() { }
        public void cleanInterstitial() { }
        public Interstitial getInterstitialFor(InterstitialExtension e) { got.add(e.Platform); return null; }
    }

    private static Rec registered(InterstitialHandler handler, String platform) {
        Rec rec = new Rec();
        handler.registerInterstitial(platform, rec);
        return rec;
    }

    @Test
    public void presenterHandsTheHomeFeedsAndroidEntriesToTheProvider() {
        FeedObservableFactory feed = new FeedObservableFactory(new File("stubs/feeds").getAbsolutePath() + "/");
        feed.registerParser("Interstitial", new InterstitialParser());
        InterstitialHandler handler = new InterstitialHandler();
        Rec rec = registered(handler, "ANDROID");
        Handler main = new Handler(Looper.getMainLooper());
        // Work is posted through a main-looper handler, so nothing reaches rec until the looper is
        // idled on the next line.
        new InterstitialPresenter(Observables.just("Home"), feed, handler, main::post, "android");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("android"), rec.got);
    }

    @Test
    public void handlerFindsAnyCaseElseNullInterstitial() {
        InterstitialHandler handler = new InterstitialHandler();
        Rec rec = registered(handler, "ANDROID");
        // The provider was registered as "ANDROID", yet "android" and "Android" both find it, so
        // lookup ignores case. An unknown platform gets NullInterstitial.instance rather than
        // null.
        assertSame(rec, handler.interstitialFor("android"));
        assertSame(rec, handler.interstitialFor("Android"));
        assertSame(NullInterstitial.instance, handler.interstitialFor("ios"));
    }

    @Test
    public void parserGivesEmptyListForMalformedText() {
        assertTrue(new InterstitialParser().parse("not json").isEmpty());
        // Truncated JSON also yields an empty list instead of throwing.
        assertTrue(new InterstitialParser().parse("[{\"Platform\":").isEmpty());
    }

    private static TDMFData data(TDMFData.State state, Item... items) {
        return new TDMFData(state, new TDMFMessage(Collections.singletonMap("interstitial", new Section("interstitial", Arrays.asList(items)))));
    }

    private static Item item(boolean has, String... platforms) {
        List<InterstitialExtension> entries = new ArrayList<>();
        for (String p : platforms) {
            InterstitialExtension e = new InterstitialExtension();
            e.Platform = p;
            entries.add(e);
        }
        // has adds the "hasInterstitial" tag; the entries sit under the "Interstitial" extension
        // key.
        return new Item("i", has ? Arrays.asList("hasInterstitial") : Collections.emptyList(), Collections.singletonMap("Interstitial", entries));
    }

    @Test
    public void presenterPassesReadyDataOfItsExactPlatformOnly() {
        Map<String, Subject<TDMFData>> subjects = new HashMap<>();
        subjects.put("A", new Subject<>());
        subjects.put("B", new Subject<>());
        InterstitialHandler handler = new InterstitialHandler();
        Rec rec = registered(handler, "android");
        // subjects::get serves as the feed factory, giving one subject per name. Runnable::run
        // runs posted work inline, so rec.got can be checked straight away.
        new InterstitialPresenter(Observables.just("A", "B"), subjects::get, handler, Runnable::run, "android");
        subjects.get("A").onNext(data(TDMFData.State.Loading, item(true, "android")));
        subjects.get("A").onNext(data(TDMFData.State.Error, item(true, "android")));
        subjects.get("A").onNext(data(TDMFData.State.Ready, item(false, "android"), item(true, "android")));
        subjects.get("A").onNext(data(TDMFData.State.Ready));
        // None of A's emissions reach the provider, not even the Ready one holding a tagged
        // android item, while B's do. The test expects only data for the latest name to count.
        assertTrue(rec.got.isEmpty());
        // NoMoreData counts as ready. Of the three entries, only the exact "android" passes;
        // "Android" and "ios" are dropped, unlike the handler lookup, which ignores case.
        subjects.get("B").onNext(data(TDMFData.State.NoMoreData, item(true, "Android", "android", "ios")));
        assertEquals(Arrays.asList("android"), rec.got);
    }
}
