/*
 * Builds a composite slider from an inflated layout: a seek bar, a value bubble with text, a
 * separate thumb view and a plate holding minus and plus buttons, while subclasses supply the
 * range and the text. Every progress change, from setProgress, the buttons or the listener set by
 * watch, runs onProgress, which refreshes the text, recenters bubble and plate over the thumb and
 * restarts any running hide timer. A touch start expands the plate by animation and arms a 2 s
 * timer whose finish collapses it again. The time field is the shared state: non-null means the
 * plate is open and the timer is counting.
 */
package com.norvirio.android.views.sliders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SliderCombo extends ConstraintLayout {
    /**
     * Length of both plate animations, 500 ms.
     */
    private final long animationDuration;
    private boolean showHelper;
    /**
     * Plate width captured before it expands; the hide animation shrinks back to this width.
     */
    private int startingWidth;
    /**
     * Circular thumb drawn by the seek bar itself, sized by thumbSize.
     */
    private final GradientDrawable thumbDrawable;
    /**
     * Larger circular copy, used as the background of the separate thumb view.
     */
    private final GradientDrawable thumbDrawableMax;
    /**
     * Set when the plate expands and cleared when it starts collapsing, which is how showPlate
     * tells whether the plate is still open.
     */
    private CountDownTimer time;

    public abstract int getDMax();

    public abstract int getDMin();

    public abstract int getMaxValue();

    public boolean getShowHelper() {
        return this.showHelper;
    }

    public abstract String getText();

    public float getBtnMargin() {
        return this.btnMargin;
    }

    /**
     * Field initializers run before any constructor body, so these sizes are ready when the
     * constructors size the thumb drawables.
     */
    private final float btnMargin = FontUtils.getDimension(R.dimen.spacingS, null, 1, null);

    public float getThumbSize() {
        return this.thumbSize;
    }

    private final float thumbSize = FontUtils.getDimension(R.dimen.sliderThumb, null, 1, null);

    public float getThumbSizeMax() {
        return this.thumbSizeMax;
    }

    private final float thumbSizeMax = FontUtils.getDimension(R.dimen.sliderThumbMax, null, 1, null);

    public final CountDownTimer getTime() {
        return this.time;
    }

    public final void setTime(CountDownTimer time) {
        this.time = time;
    }

    private final View getBubble() {
        // Views are looked up on each call rather than cached; in edit mode nothing is inflated,
        // so these lookups return null.
        View findViewById = findViewById(R.id.shapeView_sliderCombo_value);
        return findViewById;
    }

    private final ViewGroup getBtnPlate() {
        View findViewById = findViewById(R.id.viewGroup_sliderCombo_plate);
        return (ViewGroup) findViewById;
    }

    private final AppButton getBtnMinus() {
        View findViewById = findViewById(R.id.btn_slider_minus);
        return (AppButton) findViewById;
    }

    private final AppButton getBtnPlus() {
        View findViewById = findViewById(R.id.btn_slider_plus);
        return (AppButton) findViewById;
    }

    private final TouchSlider getSlider() {
        View findViewById = findViewById(R.id.slider_sliderCombo);
        return (TouchSlider) findViewById;
    }

    private final TextView getTextValue() {
        View findViewById = findViewById(R.id.text_sliderCombo_value);
        return (TextView) findViewById;
    }

    private final View getThumb() {
        View findViewById = findViewById(R.id.view_slider_thumb);
        return findViewById;
    }

    private final void showPlate() {
        // Subclasses whose showHelper stays false never see the plate.
        if (getShowHelper()) {
            ViewClickBinder.show(getBtnPlate());
            // A plate that is still expanded keeps the width captured when it was first shown.
            if (this.time == null) {
                this.startingWidth = getBtnPlate().getWidth();
            }
            // widens the plate from its current width to the expanded width
            Animation plateAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                    // Linear growth from startingWidth to getNewWidth; with a 40 px start and a
                    // 104 px target, interpolatedTime 0.5 gives 40 + 64 × 0.5 = 72 px.
                    ViewClickBinder.setWidth(SliderCombo.this.getBtnPlate(),
                            (int) (SliderCombo.this.startingWidth
                            + (SliderCombo.this.getNewWidth() - SliderCombo.this.startingWidth) * interpolatedTime));
                    // Recentred every frame because the changing width shifts the offset that
                    // keeps the plate centred on the thumb.
                    SliderCombo.this.centerPlate();
                }
            };
            plateAnimation.setDuration(this.animationDuration);
            startAnimation(plateAnimation);
            // Cancelling the earlier timer stops it from collapsing the plate in the middle of
            // this new session.
            CountDownTimer previous = this.time;
            if (previous != null) {
                previous.cancel();
            }
            // hides the plate again once the timer runs out
            this.time = new CountDownTimer(2000L, 1000L) {
                @Override
                public void onFinish() {
                    SliderCombo.this.hidePlate();
                }

                @Override
                public void onTick(long millisUntilFinished) {}
            };
            // A new timer replaces any earlier one, which was cancelled above.
            CountDownTimer it = this.time;
            if (it != null) {
                it.start();
            }
        }
    }

    private final void hidePlate() {
        if (getShowHelper()) {
            // Clearing time first means a touch during the collapse starts a new expansion that
            // captures the plate's current, partly shrunk width as its starting width.
            this.time = null;
            // shrinks the plate back to its starting width
            Animation hideAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                    // Runs the show formula backwards: at time 0 the plate is getNewWidth wide, at
                    // time 1 it is back to startingWidth.
                    ViewClickBinder.setWidth(SliderCombo.this.getBtnPlate(),
                            (int) (SliderCombo.this.getNewWidth()
                            - (SliderCombo.this.getNewWidth() - SliderCombo.this.startingWidth) * interpolatedTime));
                    SliderCombo.this.centerPlate();
                }
            };
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits for the end of the shrink, so the plate stays visible while it
                    // animates.
                    ViewClickBinder.hide(SliderCombo.this.getBtnPlate());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            hideAnimation.setDuration(this.animationDuration);
            startAnimation(hideAnimation);
        }
    }

    private final void centerPlate() {
        // Aligns the plate's centre with the thumb centre, thumbX + thumbSize/2 − width/2; with
        // the thumb centre at 150 px and a 104 px plate, translationX is 98.
        getBtnPlate().setTranslationX(getSliderThumbX() + (getThumbSize() - getBtnPlate().getWidth()) / 2);
    }

    private final void centerBubble() {
        getBubble().setTranslationX(getSliderThumbX() + (getThumbSize() - getBubble().getWidth()) / 2);
    }

    private final float getSliderThumbX() {
        return getSliderThumbCenterX() - (getThumbSize() / ((float) 2));
    }

    private final float getSliderThumbCenterX() {
        // Example: a 300 px track with no padding and a 24 px thumb puts the centre at 0 + 0 + 12
        // = 12 at progress 0, 150 at half way and 300 − 12 = 288 at the max.
        return ((((float) getSliderWidth()) * getSliderProgressRatio()) + ((float) getSliderPaddingLeft())) + getThumbOffset();
    }

    private final int getSliderWidth() {
        // Track length: slider width less both effective paddings.
        return (getSlider().getWidth() - getSliderPaddingLeft()) - getSliderPaddingRight();
    }

    private final int getSliderPaddingLeft() {
        return getSlider().getPaddingLeft() - getSlider().getThumbOffset();
    }

    private final int getSliderPaddingRight() {
        return getSlider().getPaddingRight() - getSlider().getThumbOffset();
    }

    private final float getThumbOffset() {
        // Adds thumbSize/2 at the start of the track and subtracts it at the end, so the whole
        // thumb stays inside the track.
        return getThumbSize() * (0.5f - getSliderProgressRatio());
    }

    private final float getSliderProgressRatio() {
        // Relies on setMax(getMaxValue()) in initSlider for a non-zero divisor; a max of 0 would
        // make the ratio NaN or infinite.
        return ((float) getSlider().getProgress()) / ((float) getSlider().getMax());
    }

    private final void initSlider() {
        ViewClickBinder.setRoundedBackground(getBtnPlate(), R.color.greyS, FontUtils.getDimension(R.dimen.radiusRound, null, 1, null));
        // Each button moves one step; the seek bar keeps progress within 0..max, and the timer
        // restarts so the plate stays open while tapping.
        ViewClickBinder.bindClick(getBtnMinus(), button -> {
            setProgress(getProgress() - 1);
            CountDownTimer it = getTime();
            if (it != null) {
                SliderComboKt.reset(it);
            }
            return Unit.INSTANCE;
        });
        ViewClickBinder.bindClick(getBtnPlus(), button -> {
            setProgress(getProgress() + 1);
            CountDownTimer it = getTime();
            if (it != null) {
                SliderComboKt.reset(it);
            }
            return Unit.INSTANCE;
        });
        // The thumb view gets the larger drawable while the seek bar draws the smaller one.
        getThumb().setBackground(this.thumbDrawableMax);
        getSlider().setThumb(this.thumbDrawable);
        getSlider().setMax(getMaxValue());
        // A zero thumb offset makes the padding helpers above equal the plain paddings.
        getSlider().setThumbOffset(0);
        // Tints the track grey by multiplying its colours.
        getSlider().getProgressDrawable().setColorFilter(FontUtils.getColor(R.color.greyM, null, 1, null), PorterDuff.Mode.MULTIPLY);
    }

    public void initView(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated or wired.
        if (!isInEditMode()) {
            View.inflate(context, R.layout.view_slider_combo, this);
            initSlider();
            // Text and positions need real widths, so the first onProgress waits until the combo
            // has been laid out.
            ViewClickBinder.doOnLayout(this, combo -> {
                onProgress(getProgress());
                return Unit.INSTANCE;
            });
        }
    }

    public SliderCombo(Context context) {
        super(context);
        this.thumbDrawable = new GradientDrawable();
        this.thumbDrawable.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawable.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawable.setSize((int) getThumbSize(), (int) getThumbSize());
        // A radius far larger than any thumb rounds the square drawable into a circle.
        this.thumbDrawable.setCornerRadius(9999.0f);
        this.thumbDrawableMax = new GradientDrawable();
        this.thumbDrawableMax.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawableMax.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawableMax.setSize((int) getThumbSizeMax(), (int) getThumbSizeMax());
        this.thumbDrawableMax.setCornerRadius(9999.0f);
        this.animationDuration = 500;
        // Runs while subclass fields still hold their defaults; getMaxValue is the only subclass
        // member initSlider reads here.
        initView(context, null);
    }

    public SliderCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbDrawable = new GradientDrawable();
        this.thumbDrawable.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawable.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawable.setSize((int) getThumbSize(), (int) getThumbSize());
        this.thumbDrawable.setCornerRadius(9999.0f);
        this.thumbDrawableMax = new GradientDrawable();
        this.thumbDrawableMax.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawableMax.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawableMax.setSize((int) getThumbSizeMax(), (int) getThumbSizeMax());
        this.thumbDrawableMax.setCornerRadius(9999.0f);
        this.animationDuration = 500;
        initView(context, null);
    }

    public SliderCombo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.thumbDrawable = new GradientDrawable();
        this.thumbDrawable.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawable.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawable.setSize((int) getThumbSize(), (int) getThumbSize());
        this.thumbDrawable.setCornerRadius(9999.0f);
        this.thumbDrawableMax = new GradientDrawable();
        this.thumbDrawableMax.setColor(FontUtils.getColor(R.color.md_white_1000, null, 1, null));
        this.thumbDrawableMax.setStroke((int) DimensUtils.dpToPx(3), FontUtils.getColor(R.color.colorPrimary, null, 1, null));
        this.thumbDrawableMax.setSize((int) getThumbSizeMax(), (int) getThumbSizeMax());
        this.thumbDrawableMax.setCornerRadius(9999.0f);
        this.animationDuration = 500;
        initView(context, null);
    }

    public final int getProgress() {
        return getSlider().getProgress();
    }

    public final void setProgress(int value) {
        // Once watch has installed a listener, the seek bar also reports a changed value to it, so
        // onProgress can run twice and the watched action fires for programmatic moves too.
        getSlider().setProgress(value);
        onProgress(value);
    }

    public void onProgress(int value) {
        // getText comes from the subclass and reflects the progress just set.
        getTextValue().setText(getText());
        centerBubble();
        centerPlate();
        // Only a running timer is restarted; moving the progress never opens the plate by itself.
        CountDownTimer it = this.time;
        if (it != null) {
            SliderComboKt.reset(it);
        }
    }

    public void onStartTouch() {
        showPlate();
    }

    public void onStopTouch() {
        CountDownTimer it = this.time;
        // Restarting on release keeps the plate open for a full 2 s after the finger lifts.
        if (it != null) {
            SliderComboKt.reset(it);
        }
    }

    public final float getNewWidth() {
        // Three thumb widths plus four margins; a 24 px thumb and 8 px margin give 104 px.
        return ((float) 3) * getThumbSize() + ((float) 4) * getBtnMargin();
    }

    public final void watch(Function1<? super Integer, Unit> action) {
        // A seek bar holds one listener, so a later watch call replaces the earlier one; fromUser
        // is ignored.
        getSlider().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                SliderCombo.this.onProgress(progress);
                // action runs after the view has updated, for user and programmatic changes alike.
                action.invoke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                SliderCombo.this.onStartTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                SliderCombo.this.onStopTouch();
            }
        });
    }
}
