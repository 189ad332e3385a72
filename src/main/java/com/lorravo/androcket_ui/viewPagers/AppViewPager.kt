/*
 * A ViewPager whose swiping can be turned off and whose height can optionally wrap its tallest
 * page. Both options are read from XML attributes at construction or set in code. Like
 * AppScrollView, it installs the AppBarLayout scrolling behavior when attached under a
 * CoordinatorLayout. setup() wires adapter, tabs, transformer, page listener, start position and
 * indicator in a fixed order. findReturningView lets a shared-element host fetch a page view only
 * while the pager shows returningPosition.
 */
package com.lorravo.androcket_ui.viewPagers

import android.app.Activity
import android.content.Context
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorravo.androcket_extensions.ifNotNull
import com.lorravo.androcket_ui.R
import com.lorravo.androcket_ui.pagerIndicator.PagerIndicator
import com.lorravo.androcket_ui.recyclerview.SharedElementHost

open class AppViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs), SharedElementHost {

    /**
     * Gives a view only when a returningPosition is set and equals currentItem; a null
     * returningPosition never matches. viewId is passed to getChildAt as a child index, so with
     * currentItem 2 and returningPosition 2 it returns child number viewId.
     */
    override fun findReturningView(viewId: Int): View? {
        val position = currentItem
        val returningPosition = this.returningPosition

        if (position == returningPosition) {
            return getChildAt(viewId)
        }

        return null
    }

    /**
     * Compared against currentItem by findReturningView; null means no page is returning.
     */
    open var returningPosition: Int? = null

    /**
     * When true, onMeasure runs a second pass sized to the tallest child.
     */
    var wrap: Boolean = false
    /**
     * Gates both touch handlers; false makes the pager ignore swipes.
     */
    private var scrollable: Boolean = true
    /**
     * Seeded with startPosition by setup().
     */
    var lastPosition = 0

    /**
     * Runs after the property initializers above it, so XML attribute values override their
     * defaults; moving it earlier would let the defaults overwrite them.
     */
    init {
        applyAttributesIfNotEditing(context, attrs)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    open fun getChildNumber(): Int {
        return childCount
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        layoutParams?.let { params ->
            if (params is CoordinatorLayout.LayoutParams) {
                params.behavior = AppBarLayout.ScrollingViewBehavior()
                layoutParams = params
            }
        }

    }

    /**
     * Returns false when not scrollable, so the pager never steals the gesture. An
     * IllegalArgumentException thrown by ViewPager is printed and treated as not intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            when (scrollable) {
                true -> super.onInterceptTouchEvent(ev)
                else -> false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each child is measured with an unspecified height to find the tallest. Children of 300
        // and 450 px give an exact 450 px spec for the second super call. If the result is 0, for
        // example with no children, the original spec is kept.
        if (wrap) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val hAux = child.measuredHeight
                if (hAux > height) height = hAux
            }

            val heightMeasureSpec2 = if (height != 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) else heightMeasureSpec

            super.onMeasure(widthMeasureSpec, heightMeasureSpec2)
        }

    }

    /**
     * Same gating and exception handling as onInterceptTouchEvent, applied to touches the pager
     * handles itself.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            when (scrollable) {
                true -> super.onTouchEvent(ev)
                else -> false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    private fun applyAttributesIfNotEditing(context: Context, attrs: AttributeSet?) {
        // Skips attribute parsing in the layout editor preview and when the view is created
        // without XML attributes.
        if (!isInEditMode && attrs != null) applyAttributes(context, attrs)
    }

    fun setup(activity: Activity,
              startPosition: Int = 0,
              offscreenPageLimit: Int? = null,
              transformer: PageTransformer? = null,

              indicator: PagerIndicator? = null,

              tablayout: TabLayout? = null,
              maxWidthTabs: Int? = null,
              tabTitles: List<String> = listOf(),

              adapter: PagerAdapter,
              listenerPageScrolled: ((Int, Int) -> Unit)? = null) {

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages; TabTitleSetup then runs on the populated tabs.
        setAdapter(adapter)

        tablayout?.setupWithViewPager(this)
        tablayout.ifNotNull(TabTitleSetup(activity, maxWidthTabs, tabTitles))

        offscreenPageLimit?.let { setOffscreenPageLimit(it) }

        transformer?.let {
            setPageTransformer(false, it)
        }

        // lastPosition and the page listener are set before currentItem changes, so the listener
        // is in place when the pager moves to startPosition.
        lastPosition = startPosition

        this.addOnPageChangeListener(PageChangeListener(this, listenerPageScrolled, activity))
        this.currentItem = startPosition

        // The indicator is attached last, once the adapter and start position are already applied.
        indicator?.setViewPager(this)
        indicator?.setSelection(startPosition)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppViewPager)

        // Each attribute falls back to the field's current value when absent from XML.
        wrap = typedArray.getBoolean(R.styleable.AppViewPager_pWrap, wrap)
        scrollable = typedArray.getBoolean(R.styleable.AppViewPager_pIsScrollable, scrollable)

        //this is responsible for recycling the TypedArray
        typedArray.recycle()
    }
}
