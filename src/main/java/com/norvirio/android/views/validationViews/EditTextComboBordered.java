/*
 * Draws a text-entry combo as a filled rounded plate with a border. The optional label sits above
 * the plate and the optional error text sits below it. The custom padding values reserve room for
 * the label and the error around the plate. drawView uses the single paint from getPaint_2 for
 * both the fill and the stroke, so it resets that paint's style and color before drawing each
 * shape.
 */
package com.norvirio.android.views.validationViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.norvirio.android.R;

import kotlin.jvm.internal.Intrinsics;

public class EditTextComboBordered extends EditTextCombo {
    /**
     * Used as both the x and y corner radius of the plate.
     */
    private final float radius = FontUtils.dimension(R.dimen.radiusM, null, 1, null);

    /**
     * Allocated once and reset on every draw, so no rectangle is created per frame.
     */
    private RectF backPlate = new RectF();
    private final int backgroundColor = FontUtils.color(R.color.appBackground, null, 1, null);

    @Override
    public void drawView(Canvas canvas, float pxX, float pxY, float pxAbsWidth, float pxAbsHeight) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        String label = getLabel();
        if (label != null) {
            canvas.drawText(label, pxX, pxY + getLabelSize(), getLabelPaint());
        }

        // The left and top edges are inset by the stroke width. The top edge also skips the label
        // height plus the error padding, and the bottom edge leaves room for the error text and
        // its padding. For example, with pxY 0, label size 40, error padding 8 and stroke 2, the
        // top edge lands at 50.
        backPlate.set(
                pxX + getPaint_2().getStrokeWidth(),
                pxY + getLabelSize() + getErrorPadding() + getPaint_2().getStrokeWidth(),
                pxAbsWidth - getPaint_2().getStrokeWidth(),
                pxAbsHeight - getErrorSize() - getErrorPadding()
        );
        // The fill is drawn first so that the stroke drawn after it stays visible on top.
        getPaint_2().setStyle(Paint.Style.FILL);
        getPaint_2().setColor(backgroundColor);
        canvas.drawRoundRect(backPlate, radius, radius, getPaint_2());

        getPaint_2().setStyle(Paint.Style.STROKE);
        // An error takes priority. Otherwise, a disabled or unfocused field gets the border color,
        // and only an enabled, focused field gets the primary color.
        getPaint_2().setColor(
                (NullableExtensions.isNotNullOrEmpty(getError_2())) ? getErrorColor() :
                        (!isEnabled()) ? getBorderColor() :
                                hasFocus() ? getPrimaryColor() : getBorderColor()
        );
        canvas.drawRoundRect(backPlate, radius, radius, getPaint_2());

        String error_2 = getError_2();
        if (error_2 != null) {
            canvas.drawText(error_2, pxX, pxAbsHeight - getErrorPadding(), getErrorPaint());
        }
    }

    @Override
    public int getCustomPaddingTop() {
        // The error padding is added twice, and each term is truncated to int on its own, so
        // fractions are lost term by term.
        return (int) getIconPadding() + (int) getLabelSize() + (int) getErrorPadding() + (int) getErrorPadding();
    }

    @Override
    public int getCustomPaddingRight() {
        return (int) getIconPadding();
    }

    @Override
    public int getCustomPaddingBottom() {
        // Unlike the top padding, the sum here is truncated only once.
        return (int) (getErrorSize() + getErrorPadding() + getIconPadding());
    }

    @Override
    public int getCustomPaddingLeft() {
        return (int) getIconPadding();
    }

    public final float getRadius() {
        return radius;
    }

    public EditTextComboBordered(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public EditTextComboBordered(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public EditTextComboBordered(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

}
