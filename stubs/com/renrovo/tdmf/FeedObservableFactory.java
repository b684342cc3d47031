// Stand-in for the maker's TDMF data framework: reads a context's JSON feed from a folder, file: or localhost URL and delivers it on the main looper.
package com.renrovo.tdmf;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renrovo.common.IParser;
import com.renrovo.reactive.IObservable;
import com.renrovo.tdmf.interfaces.ITDMFObservableFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedObservableFactory implements ITDMFObservableFactory {
    private static final String TAG = "FeedObservableFactory";

    private final String baseAddress;
    private final Map<String, IParser<?>> parsers = new HashMap<String, IParser<?>>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FeedObservableFactory(String baseAddress) {
        this.baseAddress = baseAddress;
    }

    public void registerParser(String extensionName, IParser<?> parser) {
        this.parsers.put(extensionName, parser);
    }

    // Each subscriber gets the context's data once, posted so it arrives after subscribe returns.
    @Override
    public IObservable<TDMFData> observableFor(String context) {
        return observer -> {
            Runnable delivery = () -> observer.onNext(read(context));
            this.handler.post(delivery);
            return () -> this.handler.removeCallbacks(delivery);
        };
    }

    private TDMFData read(String context) {
        String address = this.baseAddress + context + ".json";
        try (Reader reader = new InputStreamReader(open(address), StandardCharsets.UTF_8)) {
            Feed feed = new Gson().fromJson(reader, Feed.class);
            Map<String, Section> sections = new LinkedHashMap<String, Section>();
            for (FeedSection section : feed.sections) {
                List<Item> items = new ArrayList<Item>();
                for (FeedItem item : section.items) {
                    items.add(new Item(item.title, item.behaviors, parseExtensions(item.extensions)));
                }
                sections.put(section.name, new Section(section.name, items));
            }
            return new TDMFData(TDMFData.State.Ready, new TDMFMessage(sections));
        } catch (Exception e) {
            Log.e(TAG, "Cannot read feed " + address, e);
            return new TDMFData(TDMFData.State.Error, new TDMFMessage(new LinkedHashMap<String, Section>()));
        }
    }

    // Extensions without a registered parser keep their JsonElement.
    private Map<String, Object> parseExtensions(Map<String, JsonElement> extensions) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JsonElement> extension : extensions.entrySet()) {
            IParser<?> parser = this.parsers.get(extension.getKey());
            result.put(extension.getKey(), parser != null ? parser.parse(extension.getValue().toString()) : extension.getValue());
        }
        return result;
    }

    private static InputStream open(String address) throws Exception {
        if (address.startsWith("file:") || address.startsWith("http:")) {
            return new URL(address).openStream();
        }
        return new FileInputStream(address);
    }

    // The feed's JSON shape, filled by Gson.
    private static class Feed {
        List<FeedSection> sections = new ArrayList<FeedSection>();
    }

    private static class FeedSection {
        String name;
        List<FeedItem> items = new ArrayList<FeedItem>();
    }

    private static class FeedItem {
        String title;
        List<String> behaviors = new ArrayList<String>();
        Map<String, JsonElement> extensions = new LinkedHashMap<String, JsonElement>();
    }
}
