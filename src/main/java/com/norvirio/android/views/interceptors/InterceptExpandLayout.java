/*
 * An ExpandLayout whose touch interception always succeeds; the constructors only forward to the
 * superclass, and their edit-mode checks return early with nothing after them.
 */
package com.norvirio.android.views.interceptors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorravo.androcket_ui.ExpandLayout;

/**
 * Intercepts every touch event so child views are never clicked.
 */
public final class InterceptExpandLayout extends ExpandLayout {

    public InterceptExpandLayout(Context context) {
        super(context);
        if (isInEditMode()) return;
    }

    public InterceptExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
    }

    public InterceptExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because true is returned even for ACTION_DOWN, the whole gesture goes to this layout's
        // onTouchEvent, and no child sees it.
        return true;
    }

}
