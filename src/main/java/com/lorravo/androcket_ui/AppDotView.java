/*
 * A circular dot view. Its background is an oval GradientDrawable filled with dotColor, and it
 * always measures as an exact square of dotSize pixels. Defaults are 8dp and the statusDanger
 * color. XML attributes override them through the setters: a color change rebuilds the drawable,
 * and a size change invalidates the view. In edit mode init is skipped entirely, so no background
 * is applied.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorravo.androcket_extensions.DimensExtensionsKt;
import com.lorravo.androcket_extensions.FontUtils;

public final class AppDotView extends View {
    private int dotColor;
    private float dotSize;

    @Override
    protected void onMeasure(int i, int i2) {
        // 1073741824 is MeasureSpec.EXACTLY, so both sides are forced to dotSize truncated to int,
        // whatever the parent offers. For example, 8dp at density 2 gives 16×16.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) this.dotSize, 1073741824), MeasureSpec.makeMeasureSpec((int) this.dotSize, 1073741824));
    }

    private final void readAttributes(Context context, AttributeSet attributeSet) {
        // Only reached with a non-null attribute set, because init checks that first.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.styleable.AppDotView);
        TypedArray typedArray2 = typedArray;
        // Going through the setters means each attribute immediately rebuilds the drawable or
        // invalidates. Absent attributes keep the constructor defaults.
        setDotColor(typedArray2.getResourceId(AppResources.styleable.AppDotView_dotColor, this.dotColor));
        setDotSize(typedArray2.getDimension(AppResources.styleable.AppDotView_dotSize, this.dotSize));
        typedArray.recycle();
    }

    private final void applyDrawable() {
        // Oval background filled with the dot color
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL.
        gradientDrawable.setShape(1);
        gradientDrawable.setCornerRadius(999.0f);
        gradientDrawable.setColor(FontUtils.getColor(this.dotColor, null, 1, null));
        setBackground(gradientDrawable);
    }

    public AppDotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dotColor = AppResources.color.statusDanger;
        this.dotSize = DimensExtensionsKt.dpToPx(8);
        if (!isInEditMode()) {
            init(context, attributeSet);
        }
    }

    private final void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            readAttributes(context, attributeSet);
        }
        // Runs even without attributes, so the default color is painted.
        applyDrawable();
    }

    public final int getDotColor() {
        return this.dotColor;
    }

    public final void setDotColor(int i) {
        this.dotColor = i;
        applyDrawable();
    }

    public final float getDotSize() {
        return this.dotSize;
    }

    public final void setDotSize(float f) {
        this.dotSize = f;
        // This only redraws. onMeasure reads the new size on the next measure pass.
        invalidate();
    }
}
