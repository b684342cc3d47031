// Stand-in for the maker's TDMF data framework: the sections of a context by name.
package com.renrovo.tdmf;

import java.util.ArrayList;
import java.util.Map;

public class TDMFMessage {
    private final Map<String, Section> sections;

    public TDMFMessage(Map<String, Section> sections) {
        this.sections = sections;
    }

    // A missing section is given as an empty one.
    public Section getSection(String name) {
        Section section = this.sections.get(name);
        return section != null ? section : new Section(name, new ArrayList<Item>());
    }

    public Map<String, Section> getSections() {
        return this.sections;
    }
}
