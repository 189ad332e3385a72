/*
 * A FrameLayout that lets the user drag a child straight down with ViewDragHelper. It reports the
 * start of a drag, a progress fraction while moving, and then either dismiss or cancel on release.
 * On cancel, the child settles back to the top padding, and computeScroll drives that animation
 * frame by frame. Callbacks come from setCallbacks; each may be null and is skipped when it is.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorravo.androcket_extensions.NullableExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PullBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;

    private Function0<Unit> onStart;

    private Function1<? super Float, Unit> onProgress;

    private Function0<Unit> onCancel;

    private Function0<Unit> onDismiss;


    public final void setCallbacks(Function0<Unit> onStart, Function1<? super Float, Unit> valuesCallback, Function0<Unit> cancel, Function0<Unit> dismiss) {
        this.onStart = onStart;
        this.onProgress = valuesCallback;
        this.onCancel = cancel;
        this.onDismiss = dismiss;
    }

    private final class ViewDragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Any child may be captured, by any pointer.
            return true;
        }

        @Override
        public void onViewCaptured(View view, int i) {

            Function0 onStart = PullBackLayout.this.onStart;
            Object invoke = onStart != null ? onStart.invoke() : null;
        }

        @Override
        public int getViewHorizontalDragRange(View view) {
            // A zero horizontal range, with the clamp to 0 below, keeps the child pinned at x 0.
            return 0;
        }

        @Override
        public int clampViewPositionHorizontal(View view, int i, int i2) {
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(View view) {
            return PullBackLayout.this.getHeight();
        }

        @Override
        public int clampViewPositionVertical(View view, int i, int i2) {
            // Upward drags are clamped, so the child never rises above 0. For example, a proposed
            // top of -30 becomes 0.
            return Math.max(0, i);
        }

        @Override
        public void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {

            Function1<? super Float, Unit> onProgress = PullBackLayout.this.onProgress;
            // The fraction is the top minus the top padding, divided by the layout height. For
            // example, with height 1200, no padding and top 300, it reports 0.25.
            Object result = onProgress != null ? onProgress.invoke(Float.valueOf(((float) i2 - PullBackLayout.this.getPaddingTop()) / ((float) PullBackLayout.this.getHeight()))) : null;
        }

        // A fast fling needs less travel to dismiss than a slow drag
        @Override
        public void onViewReleased(View view, float f, float f2) {

            int height;
            // f2 is the vertical release velocity in pixels per second. For example, with height
            // 1200, a fling needs more than 200px of travel to dismiss and a slow release needs
            // more than 400px.
            if (f2 > ((float) PullBackLayout.this.minFlingVelocity)) {
                height = PullBackLayout.this.getHeight() / 6;
            } else {
                height = PullBackLayout.this.getHeight() / 3;
            }
            if (view.getTop() > height) {
                Function0 onDismiss = PullBackLayout.this.onDismiss;
                Object invoke = onDismiss != null ? onDismiss.invoke() : null;
                // On dismiss the child is left where it was released and is not settled.
                return;
            }
            Function0 onCancel = PullBackLayout.this.onCancel;
            Object invoke2 = onCancel != null ? onCancel.invoke() : null;
            // Animates the child back to x 0 at the top padding. invalidate starts the
            // computeScroll loop that advances it.
            PullBackLayout.this.dragHelper.settleCapturedViewAt(0, PullBackLayout.this.getPaddingTop());
            PullBackLayout.this.invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame steps the settle animation and posts another frame until it finishes.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.dragHelper.shouldInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.dragHelper.processTouchEvent(motionEvent);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        if (isInEditMode()) {
            return;
        }
    }

    public PullBackLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // A sensitivity of 0.125 makes the helper's touch slop eight times the default, so a drag
        // must travel further before it is captured.
        this.dragHelper = ViewDragHelper.create((ViewGroup) this, 0.125f, new ViewDragCallback());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The scaled value already accounts for screen density.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        applyAttributes(context, attributeSet);
    }
}
