/*
 * Measures itself to the platform's status bar height, looked up by name among the framework's
 * dimen resources, and takes whatever width its parent allows.
 */
package com.quanetia.rebate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A blank view as tall as the system status bar, placed at the top of full-screen pages.
 */
public class StatusBar extends View {
    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and then the view is 0 pixels
        // tall.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
