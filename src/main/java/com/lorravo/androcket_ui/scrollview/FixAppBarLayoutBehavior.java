/*
 * Extends the app bar's coordinator behavior so that fling-driven nested scrolls end as soon as
 * the bar reaches a limit. Both nested-scroll callbacks first let the stock behavior move the bar.
 * They then pass the vertical delta to updateNestedScroll, which reads the bar's resulting offset
 * and stops the non-touch scroll on the target once the bar cannot move further that way.
 */
package com.lorravo.androcket_ui.scrollview;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * CoordinatorLayout calls this (Context, AttributeSet) constructor when the behavior is named
     * in layout XML.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    // Stops a non-touch (fling) nested scroll once the app bar has reached its top or bottom bound
    private final void updateNestedScroll(int dy, AppBarLayout appBarLayout, View view, int type) {
        // Type 1 is the non-touch (fling) scroll; direct touch scrolling is never stopped here.
        if (type == 1) {
            int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded, and minus the total scroll range means fully
            // collapsed. For example, with range 200, offset -200 and dy 30, the fling is stopped.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == (-appBarLayout.getTotalScrollRange()))) {
                ViewCompat.stopNestedScroll(view, 1);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(appBarLayout, "child");
        Intrinsics.checkParameterIsNotNull(view, "target");
        super.onNestedScroll(coordinatorLayout, appBarLayout, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Runs after super, so the offset checked is the one left after the stock behavior
        // consumed its share.
        updateNestedScroll(dyUnconsumed, appBarLayout, view, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(appBarLayout, "child");
        Intrinsics.checkParameterIsNotNull(view, "target");
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
        updateNestedScroll(dy, appBarLayout, view, type);
    }
}
