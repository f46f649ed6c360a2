/*
 * Lays out a list that scrolls endlessly in either direction by wrapping item positions. Each
 * scroll call fills new views into the gap about to open, shifts all children by the negated
 * distance, recycles the children pushed past the trailing edge, and reports the full distance as
 * consumed. Filling anchors on the last child when scrolling forward and on the first child when
 * scrolling back. It then steps the adapter position modulo the item count, so after the last item
 * comes the first and before the first comes the last. Initial layout is inherited unchanged from
 * LinearLayoutManager; only scrolling adds the wrap-around.
 */
package com.quanetia.rebate.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

// Linear layout whose positions wrap around, so the items repeat endlessly while scrolling.
public class RepeatLayoutManager extends LinearLayoutManager {
    @NotNull
    private final Context context;

    public RepeatLayoutManager(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Adds views ahead of the scroll so that the gap dy is about to open is already filled.
     * Nothing happens when getChildCount() is 0.
     */
    private final void fillVertical(int dy, RecyclerView.Recycler recycler) {
        if (getChildCount() != 0) {
            if (dy > 0) {
                // A positive dy moves content up, so the gap opens at the bottom and the last
                // child is the anchor.
                View anchorView = getChildAt(getChildCount() - 1);
                if (anchorView != null) {
                    int anchorPosition = getPosition(anchorView);
                    // Example: if getHeight() - getPaddingBottom() is 1000, dy is 30 and the last child ends at 990,
                    // views are added until the newest bottom edge reaches at least 1030.
                    while (anchorView.getBottom() < (getHeight() - getPaddingBottom()) + dy) {
                        // After the last item comes the first one again
                        int position = (anchorPosition + 1) % getItemCount();
                        if (position < 0) {
                            position = getItemCount() + position;
                        }
                        View scrapView = recycler.getViewForPosition(position);
                        Intrinsics.checkNotNullExpressionValue(scrapView, "recycler.getViewForPosition(position)");
                        // Appending keeps child order the same as screen order, top to bottom;
                        // recycleOutOfBounds relies on index 0 being the topmost child.
                        addView(scrapView);
                        measureChildWithMargins(scrapView, 0, 0);
                        int left = getPaddingLeft();
                        int bottom = anchorView.getBottom();
                        // Each new view sits directly below the anchor's bottom edge at the left
                        // padding, sized by its decorated measurement.
                        layoutDecoratedWithMargins(scrapView, left, bottom, left + getDecoratedMeasuredWidth(scrapView), bottom + getDecoratedMeasuredHeight(scrapView));
                        anchorPosition = position;
                        anchorView = scrapView;
                    }
                    return;
                }
                return;
            }
            // This branch handles dy of zero or less, so the gap opens at the top and the first
            // child is the anchor.
            View anchorView = getChildAt(0);
            if (anchorView != null) {
                int anchorPosition = getPosition(anchorView);
                // Example: with paddingTop 0 and dy -30, views are prepended while the first
                // child's top is above -30, so the 30 pixels about to scroll in are covered.
                while (anchorView.getTop() > getPaddingTop() + dy) {
                    // Before the first item comes the last one again
                    int position = (anchorPosition - 1) % getItemCount();
                    // Java's % keeps the sign, so for anchor position 0 with 5 items (0 - 1) % 5
                    // is -1, and adding 5 gives position 4.
                    if (position < 0) {
                        position = getItemCount() + position;
                    }
                    View scrapView = recycler.getViewForPosition(position);
                    Intrinsics.checkNotNullExpressionValue(scrapView, "recycler.getViewForPosition(position)");
                    // Inserting at index 0 keeps the newest topmost view first in child order.
                    addView(scrapView, 0);
                    measureChildWithMargins(scrapView, 0, 0);
                    int left = getPaddingLeft();
                    int right = getPaddingLeft() + getDecoratedMeasuredWidth(scrapView);
                    int top = anchorView.getTop();
                    layoutDecoratedWithMargins(scrapView, left, top - getDecoratedMeasuredHeight(scrapView), right, top);
                    anchorPosition = position;
                    anchorView = scrapView;
                }
            }
        }
    }

    // Recycles children that have scrolled out of the visible area
    private final void recycleOutOfBounds(boolean fillEnd, RecyclerView.Recycler recycler) {
        int endEdge;
        int childStart;
        int startEdge;
        int childEnd;
        // A forward scroll pushes children off the start side, so they are removed from index 0
        // while their end lies before the start padding. It stops at the first child that still
        // reaches into view.
        if (fillEnd) {
            int childCount = getChildCount();
            if (childCount > 0) {
                // index only counts iterations, bounding the loop by the child count taken before
                // any removal.
                int index = 0;
                while (true) {
                    int next = index + 1;
                    // A recycled child leaves the list and the next one moves up to index 0.
                    View child = getChildAt(0);
                    if (child == null) {
                        return;
                    }
                    if (getOrientation() == HORIZONTAL) {
                        childEnd = child.getRight();
                        startEdge = getPaddingLeft();
                    } else {
                        childEnd = child.getBottom();
                        startEdge = getPaddingTop();
                    }
                    // Example: with paddingTop 0, a child whose bottom is -5 is recycled, while
                    // one whose bottom is exactly 0 is kept and stops the loop.
                    if (!(childEnd < startEdge)) {
                        return;
                    }
                    removeAndRecycleView(child, recycler);
                    if (next >= childCount) {
                        return;
                    }
                    index = next;
                }
            }
        } else {
            // A backward scroll pushes children off the end side, so the scan runs from the last
            // child toward index 0, removing those that start past the end edge.
            int index = getChildCount() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    View child = getChildAt(index);
                    if (child == null) {
                        return;
                    }
                    if (getOrientation() == HORIZONTAL) {
                        childStart = child.getLeft();
                        endEdge = getWidth() - getPaddingRight();
                    } else {
                        childStart = child.getTop();
                        endEdge = getHeight() - getPaddingBottom();
                    }
                    // Example: with height 1000 and paddingBottom 0, a child whose top is 1001 is
                    // recycled and one at 1000 is kept.
                    if (!(childStart > endEdge)) {
                        return;
                    }
                    removeAndRecycleView(child, recycler);
                    if (next < 0) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    /**
     * Mirrors fillVertical along the x axis. A positive dx appends to the right of the last child
     * until its right edge reaches width minus paddingRight plus dx. Otherwise views are prepended
     * left of the first child, all aligned to paddingTop.
     */
    private final void fillHorizontal(int dx, RecyclerView.Recycler recycler) {
        if (getChildCount() != 0) {
            if (dx > 0) {
                View anchorView = getChildAt(getChildCount() - 1);
                if (anchorView != null) {
                    int anchorPosition = getPosition(anchorView);
                    while (anchorView.getRight() < (getWidth() - getPaddingRight()) + dx) {
                        // After the last item comes the first one again
                        int position = (anchorPosition + 1) % getItemCount();
                        if (position < 0) {
                            position = getItemCount() + position;
                        }
                        View scrapView = recycler.getViewForPosition(position);
                        Intrinsics.checkNotNullExpressionValue(scrapView, "recycler.getViewForPosition(position)");
                        addView(scrapView);
                        measureChildWithMargins(scrapView, 0, 0);
                        int right = anchorView.getRight();
                        int top = getPaddingTop();
                        layoutDecoratedWithMargins(scrapView, right, top, right + getDecoratedMeasuredWidth(scrapView), top + getDecoratedMeasuredHeight(scrapView));
                        anchorPosition = position;
                        anchorView = scrapView;
                    }
                    return;
                }
                return;
            }
            View anchorView = getChildAt(0);
            if (anchorView != null) {
                int anchorPosition = getPosition(anchorView);
                while (anchorView.getLeft() > getPaddingLeft() + dx) {
                    // Before the first item comes the last one again
                    int position = (anchorPosition - 1) % getItemCount();
                    if (position < 0) {
                        position = getItemCount() + position;
                    }
                    View scrapView = recycler.getViewForPosition(position);
                    Intrinsics.checkNotNullExpressionValue(scrapView, "recycler.getViewForPosition(position)");
                    addView(scrapView, 0);
                    measureChildWithMargins(scrapView, 0, 0);
                    int left = anchorView.getLeft();
                    int top = getPaddingTop();
                    layoutDecoratedWithMargins(scrapView, left - getDecoratedMeasuredWidth(scrapView), top, left, top + getDecoratedMeasuredHeight(scrapView));
                    anchorPosition = position;
                    anchorView = scrapView;
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        fillHorizontal(dx, recycler);
        // The shift comes after filling so new views slide in with the rest, and recycling comes
        // after it so the bounds checks see the final positions.
        offsetChildrenHorizontal(-dx);
        recycleOutOfBounds(dx > 0, recycler);
        // Returning the full dx tells RecyclerView the whole scroll was consumed, so scrolling is
        // never cut short at either end of the data.
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        fillVertical(dy, recycler);
        offsetChildrenVertical(-dy);
        // With dy of zero recycling takes the backward branch, which removes nothing unless a
        // child already starts past the bottom edge.
        recycleOutOfBounds(dy > 0, recycler);
        return dy;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }
}
