/*
 * Linear layout manager with an on/off scroll switch fixed at construction. The direction argument
 * picks the orientation, and scrolling is allowed only along that orientation and only when the
 * switch was on.
 */
package com.lorravo.androcket_ui.recyclerview.managers;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppLinearManager extends LinearLayoutManager {
    private final Context context;
    private final boolean scrollEnabled;

    public AppLinearManager(Context context, boolean scrollEnabled, int direction) {
        // direction 1 means horizontal, anything else vertical
        super(context, direction == 1 ? 0 : 1, false);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Orientation 0 is horizontal and 1 is vertical, so at most one axis ever scrolls.
        return this.scrollEnabled && getOrientation() == 0;
    }

    @Override
    public boolean canScrollVertically() {
        return this.scrollEnabled && getOrientation() == 1;
    }
}
