// Stand-in for the maker's binding library: fills a view from an item.
package com.renrovo.binding.interfaces;

import android.view.View;

public interface IViewBinder {
    void bind(View view, Object item);
}
