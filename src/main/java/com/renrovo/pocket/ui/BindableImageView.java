/*
 * ImageView subclass with just the constructor that layout inflation uses; attributes pass through
 * to the base class.
 */
package com.renrovo.pocket.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BindableImageView extends ImageView {
    public BindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
