/*
 * A ConstraintLayout that takes every touch gesture for itself, so its children receive no
 * touches. The three constructors only pass their arguments to the matching superclass
 * constructor.
 */
package com.norvirio.android.views.interceptors;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class InterceptConstraintLayout extends ConstraintLayout {

    public InterceptConstraintLayout(Context context) {
        super(context);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first ACTION_DOWN onward routes each gesture to this layout's
        // own onTouchEvent instead of any child.
        return true;
    }

}
