/*
 * Grid layout manager with an on/off scroll switch fixed at construction: when on, only the axis
 * matching the current orientation scrolls; when off, neither axis reports scrollable, so the
 * RecyclerView ignores drags and flings.
 */
package com.lorravo.androcket_ui.recyclerview.managers;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppGridManager extends GridLayoutManager {
    private final boolean scrollEnabled;

    public AppGridManager(Context context, boolean scrollEnabled, int spanCount) {
        super(context, spanCount);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return this.scrollEnabled && getOrientation() == 0;
    }

    @Override
    public boolean canScrollVertically() {
        return this.scrollEnabled && getOrientation() == 1;
    }
}
