/*
 * The mirror of the square layout: the offered height passes through, and the width spec is
 * replaced by one equal to that height, so the box is as wide as it is tall.
 */
package com.norvirio.android.views.shapedViews;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;

public final class SquareHeightConstraintLayout extends ConstraintLayout {

    // The width is measured exactly as the available height.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is dropped, so a 200 px height makes the view 200 px wide even
        // when less width was offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), 1073741824), heightMeasureSpec);
    }

    public SquareHeightConstraintLayout(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
    }

    public SquareHeightConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    public SquareHeightConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
    }
}
