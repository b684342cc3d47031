/*
 * Builds list views from items. A MultipleLayoutContainer becomes a horizontal row with one
 * equally weighted cell per expected column. Any other object becomes a single bound item view.
 * buildViewForItem makes each cell: it asks the template selector for a layout, binds the item and
 * attaches click handlers from the optional item actions. Cells at or past the container's
 * effective count are still built and added, then stripped of backgrounds, images and handlers and
 * have their divider hidden, so they act as blank fillers. The divider drawable and transparent
 * backgrounds are loaded once in the constructor and shared by every row.
 */
package com.renrovo.pocket.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.binding.interfaces.IViewBinder;
import com.renrovo.pocket.R;
import com.renrovo.pocket.ui.BindableImageView;
import com.renrovo.tdmf.interfaces.ITemplateSelector;
import com.renrovo.ui.BindableListItemView;

public class MultipleLayoutContainerConverter {

	/**
	 * One transparent drawable instance is reused for every cleared element rather than created
	 * per cell.
	 */
	private final Drawable backgroundDrawableForEmptyItems;
	private final int backgroundColorForEmptyItems;
	private final Context context;
	private final ITemplateSelector templateSelector;
	private final IViewBinder viewBinder;
	private final Drawable layoutVerticalDivider;
	/**
	 * May be null, in which case built views get no click or long-click listeners.
	 */
	private final MultipleLayoutContainerItemActions multipleLayoutContainerItemActions;

	public MultipleLayoutContainerConverter (Context context, ITemplateSelector templateSelector, IViewBinder viewBinder, MultipleLayoutContainerItemActions multipleLayoutContainerItemActions){
		this.context = context;
		this.templateSelector = templateSelector;
		this.viewBinder = viewBinder;
		this.multipleLayoutContainerItemActions = multipleLayoutContainerItemActions;
		// Loaded once here and set as the middle divider of every row built later.
		this.layoutVerticalDivider = context.getResources().getDrawable(R.drawable.vertical_divider);
		this.backgroundDrawableForEmptyItems = new ColorDrawable(Color.TRANSPARENT);
		this.backgroundColorForEmptyItems = context.getResources().getColor(android.R.color.transparent);
	}

	/**
	 * The same position is passed to the template selector whether the item becomes a whole row or
	 * a single view.
	 */
	public View getViewFor (Object item, int position) {
		View view;
		if(item instanceof MultipleLayoutContainer) {
			view = getViewForMultipleItems(position, (MultipleLayoutContainer) item);
		}else {
			view = buildViewForItem(position, item);
		}
		return view;
	}

	/**
	 * Loops over the expected column count, not the effective count, so every row has the full
	 * number of cells; with 3 expected columns and 2 effective layouts, cells 0 and 1 stay normal
	 * and cell 2 is built from getItemAt(2) and then blanked.
	 */
	private LinearLayout getViewForMultipleItems(int position, final MultipleLayoutContainer item) {
		int effectiveNumberOfLayoutsInTheContainer = item.getEffectiveNumberOfGivenLayouts();
		LinearLayout container = generateLayoutForRowWithMultipleViews();
		for(int positionInTheRow=0; positionInTheRow<item.getExpectedNumberOfColumns(); positionInTheRow++) {
			BindableListItemView currentItemView = buildViewForItem(position, item.getItemAt(positionInTheRow));
			if(isEmptyItem(positionInTheRow, effectiveNumberOfLayoutsInTheContainer))
				clearBackgroundAndCallbacks(currentItemView);
			// Fresh params with zero width and weight 1 make the cells split the row width equally
			// regardless of content.
			container.addView(currentItemView, getParamsForMultiple());
		}
		return container;
	}

	/**
	 * The template is chosen per item, so cells in one row can use different layouts.
	 */
	private BindableListItemView buildViewForItem(int position, Object item) {
		int template = templateSelector.templateFor(item, position);
		BindableListItemView currentView = new BindableListItemView(context, viewBinder, template, item);
		currentView.bindTo(item);
		if(multipleLayoutContainerItemActions!=null) {
			currentView.setOnClickListener(multipleLayoutContainerItemActions.getItemClickListener(item));
			currentView.setOnLongClickListener(multipleLayoutContainerItemActions.getLongClickListener(item));
		}
		return currentView;
	}

	private LinearLayout generateLayoutForRowWithMultipleViews() {
		LinearLayout container = new LinearLayout(context);
		// AbsListView params are used because the row is handed to a list as an item view.
		container.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setDividerDrawable(layoutVerticalDivider);
		container.setPadding(0, 0, 0, 16);
		// Dividers appear only between cells, never at the row edges.
		container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		// Set on the new row before it is attached to any parent.
		container.requestDisallowInterceptTouchEvent(true);
		return container;
	}

	/**
	 * Positions are zero-based, so a position equal to the effective count is the first filler
	 * cell.
	 */
	private boolean isEmptyItem(int currentPosition, int effectiveNumberOfLayouts) {
		return currentPosition>=effectiveNumberOfLayouts;
	}

	/**
	 * Every lookup is null-checked, so a layout missing some of these ids is left partly
	 * unchanged; the images container is searched only inside the background element.
	 */
	private void clearBackgroundAndCallbacks(View elementView){
		View backgroundLayout = elementView.findViewById(R.id.singleItemBackgroundElement);
		RelativeLayout images = backgroundLayout != null ? (RelativeLayout) backgroundLayout.findViewById(R.id.images) : null;
		if(images!=null)
			images.setBackground(backgroundDrawableForEmptyItems);
		if(backgroundLayout!=null){
			backgroundLayout.setBackgroundColor(backgroundColorForEmptyItems);
			// setBackground replaces what setBackgroundColor just set; both leave the element
			// transparent.
			backgroundLayout.setBackground(backgroundDrawableForEmptyItems);
			BindableImageView imageView = (BindableImageView) backgroundLayout.findViewById(R.id.image);
			if(imageView!=null)
				imageView.setImageDrawable(null);
			BindableImageView homeFlagView = (BindableImageView) backgroundLayout.findViewById(R.id.homeflag);
			if(homeFlagView!=null)
				homeFlagView.setImageDrawable(null);
			BindableImageView awayFlagView = (BindableImageView) backgroundLayout.findViewById(R.id.awayflag);
			if(awayFlagView!=null)
				awayFlagView.setImageDrawable(null);
			// Listener removal sits inside the background check, so a cell without that element
			// keeps the handlers attached by buildViewForItem.
			elementView.setOnClickListener(null);
			elementView.setOnLongClickListener(null);
			LinearLayout linearLayout=  (LinearLayout) backgroundLayout.findViewById(R.id.subtitle);
			if(linearLayout!=null){
				linearLayout.setBackground(backgroundDrawableForEmptyItems);
				linearLayout.setBackgroundColor(backgroundColorForEmptyItems);
			}
			TextView textView = (TextView) backgroundLayout.findViewById(R.id.title);
			if(textView!=null){
				textView.setBackgroundColor(backgroundColorForEmptyItems);
				textView.setBackground(backgroundDrawableForEmptyItems);
			}
		}
		// Looked up on the whole element, independent of the background element; GONE also removes
		// the space it took.
		View disappearingDivider = elementView.findViewById(R.id.disappearingDivider);
		if(disappearingDivider!=null)
			disappearingDivider.setVisibility(View.GONE);
	}

	private LinearLayout.LayoutParams getParamsForMultiple() {
		return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
	}

}
