/*
 * Tests MultipleLayoutContainerConverter with a fixed row layout, a binder that records bound
 * items and actions that record clicks. A plain item becomes a single BindableListItemView. A
 * container becomes a horizontal LinearLayout with one cell per expected column. Cells past the
 * given items get no listeners, no background and a hidden divider.
 */
package com.renrovo.pocket.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.renrovo.pocket.App;
import com.renrovo.pocket.R;
import com.renrovo.ui.BindableListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultipleLayoutContainerConverterTest {
    /**
     * bound collects every item the binder sees, and clicked collects the item of each click
     * listener that fires.
     */
    private final List<Object> bound = new ArrayList<>();
    private final List<Object> clicked = new ArrayList<>();
    private final MultipleLayoutContainerItemActions actions = new MultipleLayoutContainerItemActions() {
        @Override
        public View.OnClickListener getItemClickListener(Object item) {
            return v -> clicked.add(item);
        }

        @Override
        public View.OnLongClickListener getLongClickListener(Object item) {
            return v -> true;
        }
    };

    /**
     * Builds a new converter for each call and converts one item at position 0.
     */
    private View convert(Object item, MultipleLayoutContainerItemActions itemActions) {
        return new MultipleLayoutContainerConverter(App.getInstance(), (i, p) -> R.layout.list_item_row,
                (v, i) -> bound.add(i), itemActions).getViewFor(item, 0);
    }

    @Test
    public void buildsRowsWithClearedSurplusCells() {
        View plain = convert("a", this.actions);
        assertTrue(plain instanceof BindableListItemView);
        assertEquals(List.of("a"), this.bound);
        // Three columns with two items give one surplus cell.
        LinearLayout row = (LinearLayout) convert(new MultipleLayoutContainer(3, List.of("b", "c")), this.actions);
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertEquals(3, row.getChildCount());
        for (int i = 0; i < 3; i++) {
            View cell = row.getChildAt(i);
            // Cells 0 and 1 hold "b" and "c"; cell 2, the surplus one, has its divider GONE.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.disappearingDivider).getVisibility());
            assertEquals(i < 2, cell.hasOnClickListeners() && cell.hasOnLongClickListeners());
            // Filled cells get the 0xFF1565C0 background color, and the surplus cell gets 0.
            assertEquals(i < 2 ? 0xFF1565C0 : 0, ((ColorDrawable) cell.findViewById(R.id.singleItemBackgroundElement).getBackground()).getColor());
        }
        row.getChildAt(0).performClick();
        row.getChildAt(1).performClick();
        // Clicks reach the listeners for the items in cell order.
        assertEquals(List.of("b", "c"), this.clicked);
    }

    @Test
    public void nullActionsAddNoListeners() {
        // With null actions, neither a plain item nor a container cell gets listeners.
        assertFalse(convert("a", null).hasOnClickListeners());
        LinearLayout row = (LinearLayout) convert(new MultipleLayoutContainer(2, List.of("b", "c")), null);
        assertFalse(row.getChildAt(0).hasOnClickListeners() || row.getChildAt(1).hasOnLongClickListeners());
    }
}
