package com.quanetia.rebate.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import h.c3.w.k0;

// Linear layout whose positions wrap around, so the items repeat endlessly while scrolling.
public class RepeatLayoutManager extends LinearLayoutManager {
    @l.d.a.d_2
    private final Context context;

    public RepeatLayoutManager(@l.d.a.d_2 Context context) {
        super(context);
        k0.p(context, "context");
        this.context = context;
    }

    /**
     * Adds views ahead of the scroll so that the gap dy is about to open is already filled.
     * Nothing happens when Q() is 0.
     */
    private final void fillVertical(int dy, RecyclerView.w recycler) {
        if (Q() != 0) {
            if (dy > 0) {
                View anchorView = P(Q() - 1);
                if (anchorView != null) {
                    int anchorPosition = s0(anchorView);
                    // Example: if e0() - m0() is 1000, dy is 30 and the last child ends at 990,
                    // views are added until the newest bottom edge reaches at least 1030.
                    while (anchorView.getBottom() < (e0() - m0()) + dy) {
                        // After the last item comes the first one again
                        int position = (anchorPosition + 1) % g0();
                        if (position < 0) {
                            position = g0() + position;
                        }
                        View scrapView = recycler.p(position);
                        k0.o(scrapView, "recycler.getViewForPosition(position)");
                        e(scrapView);
                        R0(scrapView, 0, 0);
                        int left = o0();
                        int bottom = anchorView.getBottom();
                        O0(scrapView, left, bottom, left + a0(scrapView), bottom + Z(scrapView));
                        anchorPosition = position;
                        anchorView = scrapView;
                    }
                    return;
                }
                return;
            }
            View anchorView = P(0);
            if (anchorView != null) {
                int anchorPosition = s0(anchorView);
                while (anchorView.getTop() > r0() + dy) {
                    // Before the first item comes the last one again
                    int position = (anchorPosition - 1) % g0();
                    if (position < 0) {
                        position = g0() + position;
                    }
                    View scrapView = recycler.p(position);
                    k0.o(scrapView, "recycler.getViewForPosition(position)");
                    f(scrapView, 0);
                    R0(scrapView, 0, 0);
                    int left = o0();
                    int right = o0() + a0(scrapView);
                    int top = anchorView.getTop();
                    // The new view's rectangle ends at the anchor's top edge, so it sits directly
                    // above the anchor.
                    O0(scrapView, left, top - Z(scrapView), right, top);
                    anchorPosition = position;
                    anchorView = scrapView;
                }
            }
        }
    }

    // Recycles children that have scrolled out of the visible area
    private final void recycleOutOfBounds(boolean fillEnd, RecyclerView.w recycler) {
        int end;
        int left;
        int start;
        int right;
        if (fillEnd) {
            int childCount = Q();
            if (childCount > 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    View child = P(index);
                    if (child == null) {
                        return;
                    }
                    if (Q2() == 0) {
                        right = child.getRight();
                        start = o0();
                    } else {
                        right = child.getBottom();
                        start = r0();
                    }
                    // Children are kept in order, so the walk stops at the first child that is not
                    // fully past the start edge; every child after it lies further in.
                    if (!(right < start)) {
                        return;
                    }
                    F1(child, recycler);
                    if (next >= childCount) {
                        return;
                    }
                    index = next;
                }
            }
        } else {
            int index = Q() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    View child = P(index);
                    if (child == null) {
                        return;
                    }
                    if (Q2() == 0) {
                        left = child.getLeft();
                        end = z0() - p0();
                    } else {
                        left = child.getTop();
                        end = e0() - m0();
                    }
                    // This walk runs from the last child backward and stops at the first child
                    // that does not start beyond the end edge.
                    if (!(left > end)) {
                        return;
                    }
                    F1(child, recycler);
                    if (next < 0) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    private final void fillHorizontal(int dx, RecyclerView.w recycler) {
        if (Q() != 0) {
            if (dx > 0) {
                View anchorView = P(Q() - 1);
                if (anchorView != null) {
                    int anchorPosition = s0(anchorView);
                    while (anchorView.getRight() < (z0() - p0()) + dx) {
                        // After the last item comes the first one again
                        int position = (anchorPosition + 1) % g0();
                        if (position < 0) {
                            position = g0() + position;
                        }
                        View scrapView = recycler.p(position);
                        k0.o(scrapView, "recycler.getViewForPosition(position)");
                        e(scrapView);
                        R0(scrapView, 0, 0);
                        int right = anchorView.getRight();
                        int top = r0();
                        O0(scrapView, right, top, right + a0(scrapView), top + Z(scrapView));
                        anchorPosition = position;
                        anchorView = scrapView;
                    }
                    return;
                }
                return;
            }
            View anchorView = P(0);
            if (anchorView != null) {
                int anchorPosition = s0(anchorView);
                while (anchorView.getLeft() > o0() + dx) {
                    // Before the first item comes the last one again
                    int position = (anchorPosition - 1) % g0();
                    if (position < 0) {
                        position = g0() + position;
                    }
                    View scrapView = recycler.p(position);
                    k0.o(scrapView, "recycler.getViewForPosition(position)");
                    f(scrapView, 0);
                    R0(scrapView, 0, 0);
                    int left = anchorView.getLeft();
                    int top = r0();
                    // The new view's rectangle ends at the anchor's left edge, so it sits directly
                    // before the anchor.
                    O0(scrapView, left - a0(scrapView), top, left, top + Z(scrapView));
                    anchorPosition = position;
                    anchorView = scrapView;
                }
            }
        }
    }

    @Override
    public int Q1(int dx, @l.d.a.d_2 RecyclerView.w recycler, @l.d.a.d_2 RecyclerView.c0 state) {
        k0.p(recycler, "recycler");
        k0.p(state, "state");
        // Filling runs before the shift so the new views move together with the existing ones.
        // Recycling runs after it, so children are judged by their post-scroll positions.
        fillHorizontal(dx, recycler);
        T0(-dx);
        recycleOutOfBounds(dx > 0, recycler);
        // dx is returned unchanged and never clamped, so scrolling never stops at an edge.
        return dx;
    }

    @Override
    public int S1(int dy, @l.d.a.d_2 RecyclerView.w recycler, @l.d.a.d_2 RecyclerView.c0 state) {
        k0.p(recycler, "recycler");
        k0.p(state, "state");
        // This uses the same fill, shift and recycle order as the horizontal case above.
        fillVertical(dy, recycler);
        U0(-dy);
        recycleOutOfBounds(dy > 0, recycler);
        return dy;
    }

    @l.d.a.d_2
    public final Context getContext() {
        return this.context;
    }
}
