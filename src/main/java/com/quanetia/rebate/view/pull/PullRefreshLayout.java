/*
 * A FrameLayout with no behaviour of its own beyond the two-argument constructor that XML
 * inflation calls.
 */
package com.quanetia.rebate.view.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that holds a page's list (or scrolling content). The code only finds it by id, so
 * it is a plain FrameLayout.
 */
public class PullRefreshLayout extends FrameLayout {
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
