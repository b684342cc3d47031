// Stand-in for the maker's TDMF data framework: a named list of items.
package com.renrovo.tdmf;

import java.util.List;

public class Section {
    private final String name;
    private final List<Item> items;

    public Section(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return this.name;
    }

    public List<Item> getItems() {
        return this.items;
    }
}
