/*
 * Shows a row of star ImageViews for a float rating and lets touches on a star set that rating.
 * Setup comes from XML attributes or from setters. The rMax and size setters rebuild every star
 * through initStars. The drawable setters and setRating only repaint through reloadRating. Each
 * new star shows the empty drawable, so every rebuild has to be followed by reloadRating. Only
 * touches call onChangeEvent; ratings set in code never call it.
 */
package com.norvirio.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import shared.ui.res.SharedR;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ViewUtils;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.norvirio.android.R;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppRatingBar extends LinearLayout {
    /**
     * Off by default and not read from XML. It is read when a touch arrives, so changing it needs
     * no rebuild.
     */
    private boolean halfRatingEnabled;
    private int rMax = 5;
    private Function1<? super Float, Unit> onChangeEvent = (Function1) DefaultOnChangeListener.INSTANCE;
    private float rating;
    private int rStarHeight = (int) FontUtils.getDimension(R.dimen.spacingM, null, 1, null);
    private int rStarPadding = (int) FontUtils.getDimension(R.dimen.spacingS, null, 1, null);
    private int rStarWidth = (int) FontUtils.getDimension(R.dimen.spacingM, null, 1, null);
    private int viewEmpty = R.drawable.ic_star_empty_yellow;
    /**
     * Read only in getStarView, when a star is created, and it has no setter.
     */
    private boolean rClick = true;
    private int viewFull = R.drawable.ic_star_full_yellow;
    private int viewHalf = R.drawable.ic_star_half_yellow;

    private final ImageView getStarView() {
        ImageView view = new ImageView(getContext());
        // The width includes the padding, which is split in half below. With an odd padding,
        // integer division leaves one extra pixel: a padding of 9 gives 4 on each side.
        view.setLayoutParams(new ViewGroup.LayoutParams(this.rStarWidth + this.rStarPadding, this.rStarHeight));
        view.setPadding(this.rStarPadding / 2, 0, this.rStarPadding / 2, 0);
        if (this.rClick) {
            view.setOnTouchListener((OnTouchListener) (new OnTouchListener() {
                public final boolean onTouch(View v, MotionEvent e) {
                    AppRatingBar bar = AppRatingBar.this;
                    // The zero-based child index: touching the third star gives 2, which becomes
                    // 3, or 2.5 on a left-half touch.
                    float starIndex = (float) indexOfChild((View) view);
                    // A touch on the left half of a star gives half a star when enabled
                    float increment;
                    // The left half is measured on the drawn part; the padding is split evenly, so
                    // its midpoint is the view's: width 24 plus padding 8 makes a 32 px view, so x
                    // below 16 counts as a half star.
                    if (e.getX() < view.getWidth() / 2F && getHalfRatingEnabled()) {
                        increment = 0.5F;
                    } else {
                        increment = 1.0F;
                    }

                    bar.setRating(starIndex + increment);
                    // Reports the stored value, read back after setRating has applied it.
                    getOnChangeEvent().invoke(getRating());
                    // No action type is checked and every event is consumed, so each down, move
                    // and up event sets the rating and calls the listener again.
                    return true;
                }
            }));
        }
        // New stars always start empty; reloadRating paints the rating onto them.
        ImageLoaderKt.load(view, ViewUtils.imageLoader((View) view), Integer.valueOf(this.viewEmpty), null, 4, null);
        return view;
    }

    private final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SharedR.styleable.AppRatingBar);
        // Read first because setRMax and the size setters below rebuild the stars, and getStarView
        // reads rClick during that rebuild.
        this.rClick = typedArray.getBoolean(0, this.rClick);
        this.setRMax(typedArray.getInt(4, this.rMax));
        this.setRStarPadding(typedArray.getDimensionPixelSize(7, this.rStarPadding));
        this.setRStarWidth(typedArray.getDimensionPixelSize(8, this.rStarWidth));
        this.setRStarHeight(typedArray.getDimensionPixelSize(6, this.rStarHeight));
        this.setViewEmpty(typedArray.getResourceId(1, R.drawable.ic_star_empty_yellow));
        this.setViewHalf(typedArray.getResourceId(3, R.drawable.ic_star_half_yellow));
        this.setViewFull(typedArray.getResourceId(2, R.drawable.ic_star_full_yellow));
        // Set last so that it is limited by the rMax read above.
        this.setRating(typedArray.getFloat(5, this.rating));
        typedArray.recycle();
    }

    private final void initStars() {
        // Removing the old stars first keeps the child count equal to rMax. An rMax of zero or
        // less leaves no stars.
        this.removeAllViews();
        int rMax = this.rMax;

        for (int i = 0; i < rMax; ++i) {
            this.addView((View) this.getStarView());
        }

    }

    private final void initView(Context context, AttributeSet attrs) {
        // In the layout editor no attributes are applied and no stars are built.
        if (this.isInEditMode()) {
            return;
        }

        if (attrs != null) {
            this.initAttrs(context, attrs);
        }

        // Runs even when initAttrs has already rebuilt the stars, so a bar made without attributes
        // still gets rMax stars.
        this.initStars();
        this.reloadRating();
    }

    // Marks stars as full, then half when the fraction lies between 0.25 and 0.75, then empty
    private final void reloadRating() {
        float rating = this.rating;
        // The cast truncates toward zero: 3.6 gives 3 and a fraction of 0.6.
        int wholeStars = (int) this.rating;
        float fraction = rating - (float) wholeStars;
        int fullStars;
        // Above 0.75 the rating rounds up: 3.9 gives four full stars.
        if ((double) fraction > 0.75D) {
            fullStars = wholeStars + 1;
        } else {
            fullStars = wholeStars;
        }

        // IntRange includes both ends, so one star past fullStars is filled too, and a branch
        // below repaints it. getChildAt returns null past the last child, and the instanceof check
        // then skips it.
        Iterator iterator = ((Iterable) (new IntRange(0, fullStars))).iterator();

        View child;
        ImageView star;
        while (iterator.hasNext()) {
            child = this.getChildAt(((IntIterator) iterator).nextInt());
            if (!(child instanceof ImageView)) {
                child = null;
            }

            star = (ImageView) child;
            if (star != null) {
                ImageLoaderKt.load((ImageView) star, ViewUtils.imageLoader((View) this), Integer.valueOf(this.viewFull), null, 4, null);
            }
        }

        Iterator emptyIterator;
        View emptyChild;
        // A fraction of exactly 0.25 or 0.75 goes to the else branch and shows no half star.
        if ((double) fraction > 0.25D && fraction < 0.75F) {
            // With 3.6, fullStars is 3, so star 3, filled above, is changed to half.
            child = this.getChildAt((int) this.rating);
            if (!(child instanceof ImageView)) {
                child = null;
            }

            star = (ImageView) child;
            if (star != null) {
                ImageLoaderKt.load((ImageView) star, ViewUtils.imageLoader((View) this), Integer.valueOf(this.viewHalf), null, 4, null);
            }

            int firstEmpty = fullStars + 1;
            // The range ends at rMax, one past the last child; that index gives null and is
            // skipped.
            emptyIterator = ((Iterable) (new IntRange(firstEmpty, this.rMax))).iterator();

            while (emptyIterator.hasNext()) {
                emptyChild = this.getChildAt(((IntIterator) emptyIterator).nextInt());
                if (!(emptyChild instanceof ImageView)) {
                    emptyChild = null;
                }

                ImageView emptyStar = (ImageView) emptyChild;
                if (emptyStar != null) {
                    ImageLoaderKt.load(emptyStar, ViewUtils.imageLoader((View) this), Integer.valueOf(this.viewEmpty), null, 4, null);
                }
            }
        } else {
            // Starting at fullStars undoes the extra star filled above. In a five-star bar, 3.0
            // fills stars 0 to 3 and then empties 3 and 4, leaving three full.
            iterator = ((Iterable) (new IntRange(fullStars, this.rMax))).iterator();

            while (iterator.hasNext()) {
                child = this.getChildAt(((IntIterator) iterator).nextInt());
                if (!(child instanceof ImageView)) {
                    child = null;
                }

                star = (ImageView) child;
                if (star != null) {
                    ImageLoaderKt.load((ImageView) star, ViewUtils.imageLoader((View) this), Integer.valueOf(this.viewEmpty), null, 4, null);
                }
            }
        }

    }

    public final boolean getHalfRatingEnabled() {
        return this.halfRatingEnabled;
    }

    @NotNull
    public final Function1<Float, Unit> getOnChangeEvent() {
        return (Function1<Float, Unit>) this.onChangeEvent;
    }

    public final int getRMax() {
        return this.rMax;
    }

    public final int getRStarHeight() {
        return this.rStarHeight;
    }

    public final int getRStarPadding() {
        return this.rStarPadding;
    }

    public final int getRStarWidth() {
        return this.rStarWidth;
    }

    public final float getRating() {
        return this.rating;
    }

    public final int getViewEmpty() {
        return this.viewEmpty;
    }

    public final int getViewFull() {
        return this.viewFull;
    }

    public final int getViewHalf() {
        return this.viewHalf;
    }

    public final void setHalfRatingEnabled(boolean halfRatingEnabled) {
        this.halfRatingEnabled = halfRatingEnabled;
    }

    public final void setOnChangeEvent(@NotNull Function1<? super Float, Unit> onChangeEvent) {
        this.onChangeEvent = onChangeEvent;
    }

    public final void setRMax(int rMax) {
        this.rMax = rMax;
        // The rating is set again here, so it is capped to the new rMax and the rebuilt stars are
        // redrawn.
        this.initStars();
        this.setRating(this.rating);
    }

    public final void setRStarHeight(int rStarHeight) {
        this.rStarHeight = rStarHeight;
        // Each star's size is fixed in its layout params when it is created, so the stars are
        // rebuilt and then repainted. This applies to the padding and width setters as well.
        this.initStars();
        this.reloadRating();
    }

    public final void setRStarPadding(int rStarPadding) {
        this.rStarPadding = rStarPadding;
        this.initStars();
        this.reloadRating();
    }

    public final void setRStarWidth(int rStarWidth) {
        this.rStarWidth = rStarWidth;
        this.initStars();
        this.reloadRating();
    }

    public final void setRating(float rating) {
        this.rating = FontUtils.coerceAtMost(rating, this.rMax);
        // Both touches and initAttrs go through here. The value stored above is the one drawn and
        // the one reported to the listener.
        this.reloadRating();
    }

    public final void setViewEmpty(int viewEmpty) {
        this.viewEmpty = viewEmpty;
        // Only repaints the stars. Stars built later also start from this drawable.
        this.reloadRating();
    }

    public final void setViewFull(int viewFull) {
        this.viewFull = viewFull;
        this.reloadRating();
    }

    public final void setViewHalf(int viewHalf) {
        this.viewHalf = viewHalf;
        this.reloadRating();
    }

    public AppRatingBar(@NotNull Context context) {
        super(context);
        // Field initializers have run before this line, so initView starts from an rMax of 5, the
        // default sizes and the yellow drawables.
        this.initView(context, null);
    }

    public AppRatingBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public AppRatingBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleValue) {
        super(context, attrs, defStyleValue);
        this.initView(context, attrs);
    }

}
