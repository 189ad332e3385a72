/*
 * A compound view that inflates a plus button, a minus button and a label, then steps through a
 * caller-supplied list of durations. setup attaches a StepperController to the two buttons over
 * the list indices. Each step writes the new index into the shared ObservableValue and shows the
 * matching duration through setValue. setup needs the buttons found during inflation, so it must
 * follow construction outside edit mode.
 */
package com.norvirio.android.views.pickers;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import binding.observable.value.ObservableValue;

import com.lorravo.androcket_extensions.time.Duration;
import com.lorravo.androcket_extensions.time.SimpleDuration;
import com.lorravo.androcket_ui.StepperController;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DurationPicker extends ConstraintLayout {

    private AppButton btnPlus;
    private AppButton btnMinus;
    TextView textView;
    /**
     * Defaults to an action that does nothing and returns Unit; setPlusAction replaces it.
     */
    private Function0<Unit> plusAction = new Function0<Unit>() {
        @Override public Unit invoke() {
            return Unit.INSTANCE;
        }
    };
    private Function0<Unit> minusAction = new Function0<Unit>() {
        @Override public Unit invoke() {
            return Unit.INSTANCE;
        }
    };
    /**
     * Starts as a zero duration, but the label is not filled until setValue is first called.
     */
    private Duration value = new SimpleDuration(0);

    public final Function0<Unit> getMinusAction() {
        return this.minusAction;
    }

    public final Function0<Unit> getPlusAction() {
        return this.plusAction;
    }

    public final Duration getValue() {
        return this.value;
    }

    public final void setMinusAction(Function0<Unit> minusAction) {
        this.minusAction = minusAction;
    }

    public final void setPlusAction(Function0<Unit> plusAction) {
        this.plusAction = plusAction;
    }

    public final void setValue(Duration value) {
        this.value = value;
        // textView is only set once the layout has been inflated
        if (this.textView != null) {
            TextView textView = this.textView;
            String format;
            // Uses the Kotlin default-argument form of format: the int mask selects which passed
            // flags are used and which fall back to their defaults.
            format = Duration.format$default(value, false, false, true, false, false, false, false, false, false, 115, null);
            textView.setText((CharSequence) format);
        }
    }

    public final void setup(final ObservableValue<Integer> currentValue, final List<? extends Duration> steps) {
        AppButton btnPlus = this.btnPlus;
        View view = btnPlus;
        AppButton btnMinus = this.btnMinus;
        // The stepper works on list indices, not durations: with four steps it runs from 0 to 3,
        // starting at the index held in currentValue. An empty list gives an upper bound of -1.
        new StepperController(view, btnMinus, 0, steps.size() - 1, ((Number) currentValue.getValue()).intValue(), 100, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                // Stores the index first, then shows the duration at that index; steps.get throws
                // if the index is outside the list.
                currentValue.setValue(index);
                DurationPicker.this.setValue(steps.get(index));
                return Unit.INSTANCE;
            }
        });
    }

    public DurationPicker(Context context) {
        super(context);
        // In edit mode nothing is inflated, so the buttons and label stay null; setValue's null
        // check tolerates this.
        if (isInEditMode()) {
            return;
        }
        initView(context, (AttributeSet) null);
    }

    public DurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        initView(context, attrs);
    }

    public DurationPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        initView(context, attrs);
    }

    private final void initView(Context context, AttributeSet attributeSet) {
        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below can find them. Each cast throws if the layout gives that id to a view of
        // another type.
        ConstraintLayout.inflate(context, R.layout.view_duration_picker, this);
        View plusButtonView = findViewById(R.id.btn_durationPicker_plus);
        this.btnPlus = (AppButton) plusButtonView;
        View minusButtonView = findViewById(R.id.btn_durationPicker_minus);
        this.btnMinus = (AppButton) minusButtonView;
        View labelView = findViewById(R.id.text_durationPicker);
        this.textView = (TextView) labelView;
    }
}
