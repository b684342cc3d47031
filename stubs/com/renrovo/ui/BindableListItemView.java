// Stand-in for the maker's UI library: a list row that inflates its template and binds an item through a binder.
package com.renrovo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renrovo.binding.interfaces.IViewBinder;

public class BindableListItemView extends FrameLayout {
    private final IViewBinder viewBinder;

    public BindableListItemView(Context context, IViewBinder viewBinder, int templateLayout, Object item) {
        super(context);
        this.viewBinder = viewBinder;
        LayoutInflater.from(context).inflate(templateLayout, this, true);
    }

    public void bindTo(Object item) {
        this.viewBinder.bind(this, item);
    }
}
