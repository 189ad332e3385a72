/*
 * A slider whose value is the progress offset by 5, so the 0–45 track shows 5 through 50.
 * showHelper is never assigned and stays false, so touches never open the button plate.
 */
package com.norvirio.android.views.sliders;

import android.content.Context;
import android.util.AttributeSet;

public final class RadiusSlider extends SliderCombo {
    private final int dMax;
    private final int dMin;
    private boolean showHelper;

    @Override
    public int getMaxValue() {
        // Constant for the same reason as in other sliders: the superclass constructor reads it
        // before dMin and dMax are set.
        return 45;
    }

    @Override
    public int getDMax() {
        return this.dMax;
    }

    @Override
    public int getDMin() {
        return this.dMin;
    }

    @Override
    public boolean getShowHelper() {
        return this.showHelper;
    }

    public final int getValue() {
        // Progress 0 gives 5 and progress 45 gives 50.
        return getDMin() + getProgress();
    }

    public final void setValue(int value) {
        // setValue(20) moves to progress 15; a value below 5 gives negative progress, which the
        // seek bar clamps to 0.
        setProgress(value - getDMin());
    }

    @Override
    public String getText() {
        return String.valueOf(getValue());
    }

    public RadiusSlider(Context context) {
        super(context);
        this.dMin = 5;
        this.dMax = 50;
    }

    public RadiusSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dMin = 5;
        this.dMax = 50;
    }

    public RadiusSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dMin = 5;
        this.dMax = 50;
    }
}
