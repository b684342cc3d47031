// Stand-in for the maker's TDMF data framework: a feed item with its title, behaviors and parsed extensions.
package com.renrovo.tdmf;

import java.util.List;
import java.util.Map;

public class Item {
    private final String title;
    private final List<String> behaviors;
    private final Map<String, Object> extensions;

    public Item(String title, List<String> behaviors, Map<String, Object> extensions) {
        this.title = title;
        this.behaviors = behaviors;
        this.extensions = extensions;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasBehavior(String name) {
        return this.behaviors.contains(name);
    }

    public Object getExtension(String name) {
        return this.extensions.get(name);
    }
}
