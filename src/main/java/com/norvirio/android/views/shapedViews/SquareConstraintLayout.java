/*
 * Keeps a constraint layout square: measuring passes the offered width on unchanged and swaps the
 * height requirement for one of the same size, so the box is as tall as it is wide.
 */
package com.norvirio.android.views.shapedViews;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;

public final class SquareConstraintLayout extends ConstraintLayout {

    // The height is measured exactly as the available width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent asked for is dropped; a 320 px width spec of any mode gives
        // an exact 320 px height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), 1073741824));
    }

    public SquareConstraintLayout(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
    }

    public SquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    public SquareConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
    }
}
