/*
 * Builds an Injector for one playback request and starts a player for the url. The logger,
 * settings, ExoPlayer module and tracking modules are bound first, because the later lookups for
 * IModule and IMediaPlayerFactory depend on those bindings. The player is kept in a static field,
 * and getPlayer returns it. typeOf picks the stream type from the url text.
 */
package com.renrovo.diva.presentation;

import addons.TrackingModuleBuilder;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.renrovo.core.interfaces.IModule;
import com.renrovo.diva.common.AndroidLogger;
import com.renrovo.diva.common.IProductLogger;
import com.renrovo.diva.ioc.Injector;
import com.renrovo.playback.interfaces.IMediaPlayer;
import com.renrovo.playback.interfaces.IMediaPlayerFactory;
import com.renrovo.settings.ISettingsProvider;
import com.renrovo.settings.SettingsProvider;

import renrovo.playback.exoplayer.ModuleExoplayer;

import java.io.IOException;
import java.util.HashMap;

/**
 * Plays a start request's url with the tracking modules its parameters ask for.
 */
public class Starter {
    // Kept here so the player is not collected while it plays.
    private static IMediaPlayer player;

    public static IMediaPlayer getPlayer() {
        return player;
    }

    public static void startDivaPlayer(Context context, String url, String key, String videoId, boolean matchMode, String relativeDeeplink, String absoluteDeeplink, String unused1, String c1, String c2, String c3, String c4, String c5, String unused2, HashMap<String, Object> trackingParameters) {
        Injector injector = new Injector();
        injector.bind(IProductLogger.class).to(new AndroidLogger()).asSingleton();
        injector.bind(ISettingsProvider.class).to(new SettingsProvider()).asSingleton();
        ModuleExoplayer.PROVIDES(injector);
        // The tracking modules bound here depend on trackingParameters. With no matching key,
        // IModule is never bound, the lookup below returns null and init is skipped.
        new TrackingModuleBuilder(injector, context).buildModules(trackingParameters);
        IModule module = injector.get(IModule.class);
        if (module != null) {
            module.init();
        }
        Uri uri = Uri.parse(url);
        try {
            player = injector.get(IMediaPlayerFactory.class).create(context, uri);
            // The url's type string is passed along with the parsed uri; for example, a ".m3u8"
            // url is set up as "HLS".
            player.setDataSource(context, uri, typeOf(url));
            player.prepareAsync();
            player.start();
        } catch (IOException e) {
            // Only IOException is caught here. If create succeeded before the failure, the static
            // field already holds the new, unstarted player.
            Log.e("Starter", "Cannot play " + url + ": " + e.getMessage());
        }
    }

    /**
     * Checks substrings of the lowercased url in this order: "x/Live.M3U8" gives HLS,
     * "a.ism/Manifest" gives IIS, and a plain ".mp4" file gives MP4.
     */
    private static String typeOf(String url) {
        String address = url.toLowerCase();
        if (address.contains(".m3u8")) {
            return "HLS";
        }
        if (address.contains(".mpd")) {
            return "DASH";
        }
        if (address.contains("/manifest") || address.contains(".ism")) {
            return "IIS";
        }
        return "MP4";
    }
}
