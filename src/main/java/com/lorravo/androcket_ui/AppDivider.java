/*
 * A plain View painted as a solid line. Its thickness is the size field and its axis is chosen by
 * orientation. Defaults are 1dp and the borders color, and XML attributes can override color, size
 * and orientation. The background is filled with the resolved color. In edit mode the attributes
 * are not read and the background is not set.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lorravo.androcket_extensions.DimensExtensionsKt;
import com.lorravo.androcket_extensions.FontUtils;

public final class AppDivider extends View {

    private int size;
    private int color;
    private int orientation;

    private final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.styleable.AppDivider);
            TypedArray typedArray2 = typedArray;
            // Going through setColor stores the resource id and repaints the background. A missing
            // attribute keeps the current color.
            setColor(typedArray2.getResourceId(AppResources.styleable.AppDivider_dColor, color));
            // Size is read as a plain integer and is later used directly in onMeasure. The
            // constructor's default, by contrast, is 1dp converted to pixels.
            size = typedArray2.getInt(AppResources.styleable.AppDivider_dSize, size);
            orientation = typedArray2.getInt(AppResources.styleable.AppDivider_dOrientation, orientation);
            typedArray.recycle();
        }
    }

    public AppDivider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The 1dp default is truncated to whole pixels. For example, at density 1.5 it becomes 1.
        int dpToPx = (int) DimensExtensionsKt.dpToPx(1);
        this.size = dpToPx;
        this.color = AppResources.color.borders;
        // Runs after the defaults are assigned, so attribute values override them.
        init(context, attributeSet);
    }

    private final void init(Context context, AttributeSet attributeSet) {
        if (!isInEditMode()) {
            readAttributes(context, attributeSet);
            setBackgroundColor(FontUtils.getColor(this.color, null, 1, null));
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int i) {
        this.color = i;
        setBackgroundColor(FontUtils.getColor(this.color, null, 1, null));
    }

    // The divider size is passed straight through as the measured thickness
    @Override
    protected void onMeasure(int i, int i2) {
        // Orientation 0 keeps the incoming width argument and fixes the height to size. Any other
        // value fixes the width and keeps the height. Calling setMeasuredDimension after super
        // makes these values win.
        if (this.orientation == 0) {
            super.onMeasure(i, this.size);
            setMeasuredDimension(i, this.size);
            return;
        }
        super.onMeasure(this.size, i2);
        setMeasuredDimension(this.size, i2);
    }
}
