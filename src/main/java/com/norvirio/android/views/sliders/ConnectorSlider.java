/*
 * Maps a 0–96 slider progress onto a power value through three linear pieces, so the scale can be
 * uneven along the track. getPower picks a piece from the third of the track the progress falls in
 * and converts with it; setPower picks a piece from the value's bounds and converts back. Progress
 * 65 and power 43 are special-cased to map to each other in both directions. The bubble text is
 * built from getPower.
 */
package com.norvirio.android.views.sliders;

import android.content.Context;
import android.util.AttributeSet;

import mapping.range.linear.LinearStep;

import java.util.List;

import kotlin.a.h_2;

public final class ConnectorSlider extends SliderCombo {
    private final int dMax;
    private final int dMin;
    private float power;
    private final boolean showHelper;
    private final List<LinearStep> steps;

    @Override
    public int getMaxValue() {
        // Kept a constant because the superclass constructor reads it to set the seek bar max
        // before this class's fields are assigned.
        return 96;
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

    public final List<LinearStep> getSteps() {
        return this.steps;
    }

    public final float getPower() {
        float result;
        // With 32 units per piece, progress 0–32 uses the first step, 33–64 the second and 65–96
        // the third; progress 40, for example, converts with the second step.
        switch (getCurrentRange()) {
            case 0:
                result = this.steps.get(0).toValue(getProgress());
                break;
            case 1:
                result = this.steps.get(1).toValue(getProgress());
                break;
            default:
                // progress 65 is pinned to 43
                if (getProgress() != 65) {
                    result = this.steps.get(2).toValue(getProgress());
                    break;
                }
                result = 43.0f;
                break;
        }
        return result;
    }

    public final void setPower(float value) {
        int i;
        this.power = value;
        switch (currentRange(value)) {
            case 0:
                i = (int) this.steps.get(0).toProgress(value);
                break;
            case 1:
                i = (int) this.steps.get(1).toProgress(value);
                break;
            default:
                // Mirrors the pin in getPower, so setPower(43) lands on progress 65 and reading
                // back gives 43; other results are truncated toward zero by the int cast.
                i = value == 43.0f ? 65 : (int) this.steps.get(2).toProgress(value);
                break;
        }
        // setProgress also refreshes the text and recenters the bubble and plate.
        setProgress(i);
    }

    @Override
    public String getText() {
        return String.valueOf(kotlin.f.a_2.a(getPower()));
    }

    private final int getStepNB() {
        // 96 / 3 = 32 with integer division; getCurrentRange only tells three ranges apart, so the
        // list is expected to hold exactly three steps.
        return getMaxValue() / this.steps.size();
    }

    public final int getCurrentRange() {
        if (getProgress() <= getStepNB()) {
            return 0;
        }
        return getProgress() <= getStepNB() * 2 ? 1 : 2;
    }

    private final int currentRange(float power) {
        // Picks the piece by comparing the value with the second element of the first two steps'
        // value bounds; anything above both goes to the third piece.
        if (power <= ((Number) this.steps.get(0).getValueBounds().getSecond()).floatValue()) {
            return 0;
        }
        return power <= ((Number) this.steps.get(1).getValueBounds().getSecond()).floatValue() ? 1 : 2;
    }

    public ConnectorSlider(Context context) {
        super(context);
        this.dMin = 2;
        this.dMax = 350;
        this.showHelper = true;
        // dMin and dMax are assigned first so the steps see 2 and 350 rather than the int default
        // 0; each step's first and third numbers (0–32, 33–64, 66–96) lie within the 0–96 progress
        // range, and index i serves range i.
        this.steps = h_2.b(new LinearStep[]{new LinearStep(0.0f, (float) this.dMin, 32.0f, 17.0f), new LinearStep(33.0f, 18.0f, 64.0f, 42.0f), new LinearStep(66.0f, 50.0f, 96.0f, (float) this.dMax)});
        this.power = (float) getDMin();
    }

    public ConnectorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dMin = 2;
        this.dMax = 350;
        this.showHelper = true;
        this.steps = h_2.b(new LinearStep[]{new LinearStep(0.0f, (float) this.dMin, 32.0f, 17.0f), new LinearStep(33.0f, 18.0f, 64.0f, 42.0f), new LinearStep(66.0f, 50.0f, 96.0f, (float) this.dMax)});
        this.power = (float) getDMin();
    }

    public ConnectorSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dMin = 2;
        this.dMax = 350;
        this.showHelper = true;
        this.steps = h_2.b(new LinearStep[]{new LinearStep(0.0f, (float) this.dMin, 32.0f, 17.0f), new LinearStep(33.0f, 18.0f, 64.0f, 42.0f), new LinearStep(66.0f, 50.0f, 96.0f, (float) this.dMax)});
        this.power = (float) getDMin();
    }
}
