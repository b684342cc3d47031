// Stand-in for the maker's TDMF data framework: picks a row layout for an item.
package com.renrovo.tdmf.interfaces;

public interface ITemplateSelector {
    int templateFor(Object item, int position);
}
