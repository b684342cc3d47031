package com.renrovo.pocket.model;

import java.util.List;

/**
 * One list row holding up to expectedNumberOfColumns items.
 */
public class MultipleLayoutContainer {

	private final int expectedNumberOfColumns;
	private final List<Object> items;

	public MultipleLayoutContainer(int expectedNumberOfColumns, List<Object> items) {
		this.expectedNumberOfColumns = expectedNumberOfColumns;
		this.items = items;
	}

	public int getExpectedNumberOfColumns() {
		return expectedNumberOfColumns;
	}

	public int getEffectiveNumberOfGivenLayouts() {
		return items.size();
	}

	// Past the given items there is no item.
	public Object getItemAt(int position) {
		return position < items.size() ? items.get(position) : null;
	}
}
