/*
 * Shows and hides the layout by animating its height between 1 pixel and a remembered full height,
 * optionally turning indicator views at the same time. collapse and expand start a HeightAnimation
 * and set animating, so further calls are ignored until the animation's end callback clears it and
 * records isExpanded. The Immediately variants set visibility and state at once, with no such
 * check. expandedHeight is measured on the first collapse or expand and reused after that. toggle
 * picks the direction from isExpanded unless the caller forces one.
 */
package com.lorravo.androcket_ui

import android.animation.ValueAnimator
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.lorravo.androcket_extensions.*

open class ExpandLayout : ConstraintLayout {
    // Set when an animated collapse or expand starts. It is cleared in
    // HeightAnimation.onAnimationEnd or by the immediate variants, and while it is true, collapse
    // and expand return at once.
    private var animating = false
    // Full height in pixels. A value of 0 means it has not been measured yet, so the first
    // collapse or expand fills it in, and later calls reuse it even if the content changes size.
    private var expandedHeight = 0
    private var duration = 300
    var isExpanded = true
    private var interpolator: Interpolator = DecelerateInterpolator()

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val styles = context.obtainStyledAttributes(attrs, AppResources.styleable.ExpandLayout)
        isExpanded = styles.getBoolean(AppResources.styleable.ExpandLayout_expand_isExpanded, isExpanded)
        duration = styles.getInt(AppResources.styleable.ExpandLayout_expand_duration, duration)
        // Attribute value 1 picks an accelerating curve. Value 2, which is also the default when
        // the attribute is unset, and any other value pick a decelerating curve.
        interpolator = when (styles.getInt(AppResources.styleable.ExpandLayout_expand_interpolator, 2)) {
            2 -> DecelerateInterpolator()
            1 -> AccelerateInterpolator()
            else -> DecelerateInterpolator()
        }
        styles.recycle()
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // In the layout editor no attributes are read and visibility is left as it is.
        if (isInEditMode) {
            return
        }

        if (attrs != null) {
            initAttrs(context, attrs)
        }
        // Applied after the attributes are read, so the starting visibility follows the configured
        // isExpanded.
        setVisible(isExpanded)
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Collapses the view and rotates the given views from 180 to 360 degrees.
     */
    fun collapse(rotatingViews: List<View> = emptyList(), onEnd: (() -> Unit)? = null) {
        if (animating) {
            return
        }

        // Takes the current laid-out height. If collapse runs before layout, this records 0, and
        // the next call measures again.
        if (expandedHeight == 0) {
            expandedHeight = measuredHeight
        }
        // A HeightAnimation that shrinks the height to 1 pixel and then hides the view.
        val animation = CollapseAnimationListener(this, onEnd)
        animation.interpolator = interpolator
        animation.duration = duration.toLong()
        startAnimation(animation)
        // Each view turns from 180 to 360 degrees over the same duration as the height animation.
        // The turn is always linear, whatever interpolator is configured.
        rotatingViews.forEach {
            ValueAnimator.ofFloat(180F, 360F).apply {
                addUpdateListener(CollapseRotationListener(it))
                interpolator = LinearInterpolator()
                duration = this@ExpandLayout.duration.toLong()
                start()
            }
        }
        animating = true
    }

    /**
     * Collapses the view at once and rotates the given views from 180 to 360 degrees.
     */
    fun collapseImmediately(rotatingViews: List<View>) {
        if (expandedHeight == 0) {
            expandedHeight = measuredHeight
        }
        // Does not check animating, so it also runs while an animated change is in progress.
        gone()
        animating = false
        isExpanded = false

        // With a duration of 0, each view is set straight to the end angle of 360 degrees.
        rotatingViews.forEach {
            ValueAnimator.ofFloat(180F, 360F).apply {
                addUpdateListener(CollapseRotationImmediateListener(it))
                interpolator = LinearInterpolator()
                duration = 0
                start()
            }
        }
    }

    /**
     * Expands the view and rotates the given views from 0 to 180 degrees.
     */
    fun expand(rotatingViews: List<View> = emptyList(), onEnd: (() -> Unit)? = null) {
        if (animating) {
            return
        }

        // Measures at the parent's exact width with no height limit, which works even while the
        // view is gone. For example, a parent 1080 px wide with content that wraps to 400 px gives
        // an expandedHeight of 400. This requires the parent to be a View.
        if (expandedHeight == 0) {
            val parentView = parent as View
            measure(View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            expandedHeight = measuredHeight
        }
        // Starts at the same 1-pixel floor that HeightAnimation uses, so the view appears empty
        // and then grows.
        layoutParams.height = 1
        show()

        val animation = ExpandAnimationListener(this, onEnd)
        animation.interpolator = interpolator
        animation.duration = duration.toLong()
        startAnimation(animation)

        rotatingViews.forEach {
            ValueAnimator.ofFloat(0F, 180F).apply {
                addUpdateListener(ExpandRotationListener(it))
                interpolator = LinearInterpolator()
                duration = this@ExpandLayout.duration.toLong()
                start()
            }
        }
        animating = true
    }

    /**
     * Expands the view at once and rotates the given views from 0 to 180 degrees.
     */
    fun expandImmediately(rotatingViews: List<View>) {
        if (expandedHeight == 0) {
            val parentView = parent as View
            measure(View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            expandedHeight = measuredHeight
        }
        // Sets the final height directly instead of animating it.
        layoutParams.height = expandedHeight
        show()
        isExpanded = true
        animating = false

        rotatingViews.forEach {
            ValueAnimator.ofFloat(0F, 180F).apply {
                addUpdateListener(ExpandRotationImmediateListener(it))
                interpolator = LinearInterpolator()
                duration = 0
                start()
            }
        }
    }

    // shouldCollapse defaults to isExpanded, so an expanded layout collapses and a collapsed one
    // expands. Passing a value forces the direction.
    fun toggle(rotatingViews: List<View> = emptyList(), onEnd: (() -> Unit)? = null, shouldCollapse: Boolean = isExpanded) {
        if (shouldCollapse) {
            collapse(rotatingViews, onEnd)
        } else {
            expand(rotatingViews, onEnd)
        }
    }

    fun toggleImmediately(rotatingViews: List<View> = emptyList(), shouldCollapse: Boolean = isExpanded) {
        if (shouldCollapse) {
            collapseImmediately(rotatingViews)
        } else {
            expandImmediately(rotatingViews)
        }
    }

    /** Grows ([expanding]) the layout from nothing to its expanded height or shrinks it back, then settles the state. */
    private open class HeightAnimation(
        private val layout: ExpandLayout,
        private val expanding: Boolean,
        private val onEnd: (() -> Unit)?
    ) : Animation(), Animation.AnimationListener {
        init { setAnimationListener(this) }

        /**
         * Example: with expandedHeight 400 and interpolatedTime 0.25, expanding sets 100 px and
         * collapsing sets 300 px. maxOf keeps the height at 1 pixel or more, never 0.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val fraction = if (expanding) interpolatedTime else 1 - interpolatedTime
            layout.layoutParams.height = maxOf(1, (layout.expandedHeight * fraction).toInt())
            layout.requestLayout()
        }

        /**
         * Tells the animation system that the view's bounds change on each frame.
         */
        override fun willChangeBounds() = true
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        /**
         * A finished collapse hides the view. animating and isExpanded are then updated before
         * onEnd runs, so onEnd sees the settled state.
         */
        override fun onAnimationEnd(animation: Animation) {
            if (!expanding) layout.gone()
            layout.animating = false
            layout.isExpanded = expanding
            onEnd?.invoke()
        }
    }

    private class CollapseAnimationListener(layout: ExpandLayout, onEnd: (() -> Unit)?) : HeightAnimation(layout, false, onEnd)
    private class ExpandAnimationListener(layout: ExpandLayout, onEnd: (() -> Unit)?) : HeightAnimation(layout, true, onEnd)
}

/** Turns [view] to the animated angle. */
private class RotationListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator yields Float values, which become the view's rotation in degrees. All four
     * aliases below share this one class.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.rotation = animation.animatedValue as Float
    }
}
private typealias CollapseRotationListener = RotationListener
private typealias CollapseRotationImmediateListener = RotationListener
private typealias ExpandRotationListener = RotationListener
private typealias ExpandRotationImmediateListener = RotationListener
