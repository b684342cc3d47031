/*
 * Builds the launcher list from the feed. onCreate creates a feed factory with an interstitial
 * parser, a main-thread scheduler and an interstitial presenter for the Home and Menu contexts. It
 * then gets the Home view model from WhitelabelViewModelFactory, using a projection that packs
 * each section's items into two-column rows. The adapter reads the view model's projected items on
 * every call, and a property listener refreshes the list when they change.
 */
package com.renrovo.pocket;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrovo.binding.interfaces.IViewBinder;
import com.renrovo.interactive.ViewModel;
import com.renrovo.pocket.io.SettingsManager;
import com.renrovo.pocket.model.MultipleLayoutContainer;
import com.renrovo.pocket.model.MultipleLayoutContainerConverter;
import com.renrovo.pocket.viewmodels.ProjectableViewModel;
import com.renrovo.reactive.IObservable;
import com.renrovo.reactive.IScheduler;
import com.renrovo.reactive.Observables;
import com.renrovo.tdmf.FeedObservableFactory;
import com.renrovo.tdmf.Item;
import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.interfaces.ITDMFProjection;
import com.renrovo.tdmf.interfaces.ITemplateSelector;
import com.renrovo.tdmf.interstitial.InterstitialHandler;
import com.renrovo.tdmf.interstitial.InterstitialParser;
import com.renrovo.tdmf.interstitial.InterstitialPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: reads the feed and shows the Home items in rows of two.
 */
public class MainActivity extends Activity {
    private InterstitialPresenter interstitialPresenter;
    private ProjectableViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored "feed_address" preference wins over the string resource, which lets the test
        // point the feed at a local stub directory.
        String address = new SettingsManager(this).getValue("feed_address", getString(R.string.feed_address));
        FeedObservableFactory feed = new FeedObservableFactory(address);
        // The parser is registered before the presenter and the view model receive the feed.
        feed.registerParser("Interstitial", new InterstitialParser());
        // The same two-context stream is shared by the interstitial presenter and the view model
        // factory.
        IObservable<String> contexts = Observables.just("Home", "Menu");
        final Handler handler = new Handler(Looper.getMainLooper());
        // Actions are posted to the main looper, so results reach the view model and adapter on
        // the UI thread after onCreate returns. Tests idle the looper to run them.
        IScheduler scheduler = new IScheduler() {
            @Override
            public void schedule(Runnable action) {
                handler.post(action);
            }
        };
        this.interstitialPresenter = new InterstitialPresenter(contexts, feed, new InterstitialHandler(), scheduler, "android");

        ITDMFProjection<Section> homeProjection = new ITDMFProjection<Section>() {
            @Override
            public Object project(Section section) {
                List<Item> items = section.getItems();
                List<Object> rows = new ArrayList<>();
                // Steps through the items two at a time and copies each slice. For example, 5
                // items give three rows: [0,1], [2,3] and [4]. The last row still expects 2
                // columns but holds one item.
                for (int i = 0; i < items.size(); i += 2) {
                    rows.add(new MultipleLayoutContainer(2, new ArrayList<Object>(items.subList(i, Math.min(i + 2, items.size())))));
                }
                return rows;
            }
        };
        // Only the feed, the contexts, the scheduler, the fragment manager and the Home projection
        // are supplied; the other arguments are null.
        WhitelabelViewModelFactory factory = new WhitelabelViewModelFactory(null, null, feed, null, contexts, scheduler, null, getFragmentManager(), homeProjection, null);
        // The cast holds because the factory returns a ProjectableViewModel for exactly "Home".
        this.viewModel = (ProjectableViewModel) factory.createViewModelForContext("Home");

        final MultipleLayoutContainerConverter converter = new MultipleLayoutContainerConverter(this, new ITemplateSelector() {
            @Override
            public int templateFor(Object item, int position) {
                // Every cell uses the same row layout, whatever the item or position.
                return R.layout.list_item_row;
            }
        }, new IViewBinder() {
            // A null item gets an empty title; any other item must be an Item, or the cast fails.
            @Override
            public void bind(View view, Object item) {
                ((TextView) view.findViewById(R.id.title)).setText(item == null ? "" : ((Item) item).getTitle());
            }
        }, null);
        // Count and items are read from the view model on each call, so they always match the
        // latest projection. The list only redraws after notifyDataSetChanged.
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return viewModel.getProjectedItems().size();
            }

            @Override
            public Object getItem(int position) {
                return viewModel.getProjectedItems().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not passed on; the converter builds the view for each position.
                return converter.getViewFor(getItem(position), position);
            }
        };
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
        this.viewModel.addPropertyChangedListener(new ViewModel.PropertyChangedListener() {
            @Override
            public void onPropertyChanged(ViewModel sender, String propertyName) {
                // Only "ProjectedItems" refreshes the list; other properties, such as "Sections",
                // are ignored.
                if (propertyName.equals("ProjectedItems")) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
