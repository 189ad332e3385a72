/*
 * A LinearLayout whose constructors only forward to the superclass and whose onInterceptTouchEvent
 * claims every gesture for the layout itself.
 */
package com.norvirio.android.views.interceptors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Intercepts every touch event so child views are never clicked.
 */
public final class InterceptLinearLayout extends LinearLayout {

    public InterceptLinearLayout(Context context) {
        super(context);
        if (isInEditMode()) return;
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True from the first ACTION_DOWN means children never get a touch; removing this override
        // restores normal dispatch to children.
        return true;
    }

}
