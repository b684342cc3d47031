// Stand-in for the maker's interactive library: a view model that tells its listeners which property changed.
package com.renrovo.interactive;

import java.util.ArrayList;
import java.util.List;

public class ViewModel {
    private final List<PropertyChangedListener> listeners = new ArrayList<PropertyChangedListener>();

    protected void raisePropertyChanged(String propertyName) {
        for (PropertyChangedListener listener : this.listeners) {
            listener.onPropertyChanged(this, propertyName);
        }
    }

    public void addPropertyChangedListener(PropertyChangedListener listener) {
        this.listeners.add(listener);
    }

    public interface PropertyChangedListener {
        void onPropertyChanged(ViewModel sender, String propertyName);
    }
}
