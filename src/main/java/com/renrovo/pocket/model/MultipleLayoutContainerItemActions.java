/*
 * Gives the click and long-click listener to attach for one item.
 */
package com.renrovo.pocket.model;

import android.view.View;

public interface MultipleLayoutContainerItemActions {
	View.OnClickListener getItemClickListener(Object item);
	View.OnLongClickListener getLongClickListener(Object item);
}
