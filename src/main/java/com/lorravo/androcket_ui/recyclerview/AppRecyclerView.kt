package com.lorravo.androcket_ui.recyclerview

import android.content.Context
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import android.util.AttributeSet
import android.view.View
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.lorravo.androcket_extensions.DimensUtils
import com.lorravo.androcket_ui.AppResources
import com.lorravo.androcket_ui.recyclerview.animators.FadeItemAnimator
import com.lorravo.androcket_ui.recyclerview.animators.ScaleItemAnimator
import com.lorravo.androcket_ui.recyclerview.animators.SlideItemAnimator
import com.lorravo.androcket_ui.recyclerview.managers.AppGridManager
import com.lorravo.androcket_ui.recyclerview.managers.AppLinearManager

/**
 * RecyclerView configured from XML attributes, including layout manager, edge padding, item
 * decoration, animator and scrolling.
 */
class AppRecyclerView : RecyclerView, ReturningPositionHolder {

    override var returningPosition: Int? = null

    var verticalBlank: Int = 0
    var verticalBorderBlank: Int = 0

    var horizontalBlank: Int = 0
    var horizontalBorderBlank: Int = 0
    var verticalDivider = false

    /**
     * The left margin of the vertical divider
     */
    var verticalDividerLeftMargin = 0

    /**
     * The right margin of the vertical divider
     */
    var verticalDividerRightMargin = 0
    var verticalBorders = false

    /**
     * True if the recycler view has horizontal divider
     */
    var horizontalDivider = false
    var horizontalBorders = false

    /**
     * True if the items of the recycler view are chips
     */
    var chips = false

    /**
     * The animator for the recycler view. Acceptable values are 0 (no animation), 1 (fade in),
     * 2 (slide in) or 3 (scale in)
     */
    var animator = 0

    /**
     * The scrollable of the recycler view. By default is set to true
     */
    var scrollable = true

    var fixed = false

    /**
     * The orientation of the recycler view,
     * By default the orientation is set to [HORIZONTAL]
     */
    var orientation: Int = HORIZONTAL

    var divider: ItemDecoration? = null

    private var dividerOffset: Int = 0

    private var horizontalDividerOffset: Int = 0

    private var itemSpacing: Int = 0

    private var verticalDividerOffset: Int = 0

    private var dividerSpacing: Int = 0

    var columnCount = -1

    private var nestedScrollingEnabled = true

    /**
     * Edit mode skips initView, so the preview gets no layout manager, decoration or padding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            initView(context, attrs)
        }
    }

    private fun createLayoutManager(): LayoutManager {
        return when {
            // Chips take priority over columnCount; here columnCount only caps the views per row
            // when it is above 1, and chip scrolling is always off.
            chips -> {
                ChipsLayoutManager
                        .newBuilder(context)
                        .apply {
                            if (columnCount > 1) {
                                setMaxViewsInRow(columnCount)
                            }
                        }
                        .setScrollingEnabled(false)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .build()
            }
            // The default of -1 selects a linear manager; any other value makes a grid with that
            // many columns.
            columnCount == -1 -> {
                AppLinearManager(context, scrollable, orientation)
            }
            else -> {
                AppGridManager(context, scrollable, columnCount)
            }
        }
    }

    /**
     * Removes the custom item decoration of the recycler view
     */
    fun removeDivider() {
        // Only the decoration stored in divider is removed; the divider field still keeps its
        // reference afterwards.
        divider?.let { removeItemDecoration(it) }
    }

    /**
     * Returns the number of child that the recycler view contains
     *
     * @return the number of child defined above
     */
    override fun getChildNumber(): Int {
        // This throws if no adapter has been set.
        return adapter!!.itemCount
    }

    /**
     * Overrides onAttachedToWindow to add a scrolling view behavior to the recycler view
     * when it is scrollable, horizontal and inside a CoordinatorLayout
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A scrolling behavior is added only when the view is scrollable, horizontal and the
        // direct child of a CoordinatorLayout.
        if (scrollable && orientation == HORIZONTAL
                && layoutParams is CoordinatorLayout.LayoutParams) {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = AppBarLayout.ScrollingViewBehavior()
            // Setting the params again makes the view pick up the changed behavior.
            layoutParams = params
        }
    }

    /**
     * Loads the attributes set in the XML layout
     *
     * @param context      the context
     * @param attributeSet the attributes set for the views
     */
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            val array = context.obtainStyledAttributes(it, AppResources.styleable.AppRecyclerView)
            // Attributes fall back to the current field values, so unset ones keep the defaults
            // declared above.
            columnCount = array.getInt(AppResources.styleable.AppRecyclerView_cmp_count, columnCount)
            verticalBlank = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_verticalBlank, verticalBlank)
            verticalDividerLeftMargin = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_verticalDividerLeftMargin, verticalDividerLeftMargin)
            verticalDividerRightMargin = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_verticalDividerRightMargin, verticalDividerRightMargin)
            verticalBorderBlank = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_verticalBorderBlank, verticalBorderBlank)
            horizontalBlank = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_horizontalBlank, horizontalBlank)
            horizontalBorderBlank = array.getDimensionPixelSize(AppResources.styleable.AppRecyclerView_horizontalBorderBlank, horizontalBorderBlank)
            verticalDivider = array.getBoolean(AppResources.styleable.AppRecyclerView_verticalDivider, verticalDivider)
            verticalBorders = array.getBoolean(AppResources.styleable.AppRecyclerView_verticalBorders, verticalBorders)
            horizontalDivider = array.getBoolean(AppResources.styleable.AppRecyclerView_horizontalDivider, horizontalDivider)
            horizontalBorders = array.getBoolean(AppResources.styleable.AppRecyclerView_horizontalBorders, horizontalBorders)
            scrollable = array.getBoolean(AppResources.styleable.AppRecyclerView_isScrollable, scrollable)
            fixed = array.getBoolean(AppResources.styleable.AppRecyclerView_isFixed, fixed)
            chips = array.getBoolean(AppResources.styleable.AppRecyclerView_chips, chips)
            orientation = array.getInteger(AppResources.styleable.AppRecyclerView_orientation, orientation)
            animator = array.getInteger(AppResources.styleable.AppRecyclerView_animator, animator)
            array.recycle()
        }
    }

    /**
     * Loads the properties of the recycler view
     *
     * @param context      the context
     * @param attributeSet the attributes set for the views
     */
    private fun initView(context: Context, attributeSet: AttributeSet?) {
        // Attributes must load first, because the layout manager, padding and decoration below all
        // read them.
        initAttributes(context, attributeSet)
        layoutManager = createLayoutManager()
        // Clip-to-padding is turned off so items can scroll into the border padding added next.
        clipToPadding = false
        // Border blanks are added to the padding already set in XML rather than replacing it. For
        // example, 8 of XML padding plus a border blank of 4 gives 12.
        setPadding(paddingLeft + horizontalBorderBlank,
                paddingTop + verticalBorderBlank,
                paddingRight + horizontalBorderBlank,
                paddingBottom + verticalBorderBlank)
        // Chips use library spacing only; the divider and border options apply only to the other
        // layouts.
        divider = if (chips) {
            SpacingItemDecoration(horizontalBlank, verticalBlank)
        } else AppItemDecoration(orientation,
                verticalBlank,
                horizontalBlank,
                horizontalDivider,
                verticalDivider,
                verticalBorders,
                horizontalBorders,
                columnCount,
                verticalDividerLeftMargin,
                verticalDividerRightMargin,
                0,
                0,
                DimensUtils.dp(1).toInt()
        )
        divider?.also { addItemDecoration(it) }
        // Animator values other than 1 to 3 turn item animation off.
        val itemAnimator: ItemAnimator? = when (animator) {
            1 -> FadeItemAnimator()
            2 -> SlideItemAnimator()
            3 -> ScaleItemAnimator()
            else -> null //No animation
        }
        setItemAnimator(itemAnimator)
        overScrollMode = OVER_SCROLL_NEVER
        // Nested scrolling follows the scrollable attribute.
        isNestedScrollingEnabled = scrollable
        setHasFixedSize(fixed)
        isFocusable = false
    }

    /**
     * Sets the adapter of the recycler view and the on scroll listener.
     * Can also take a touch helper to be associated with this recycler view
     *
     * @param onScrollListener the method notified when the recycler view is scrolled
     * @param onScrollStopped the method notified when the scrolling stops
     * @param adapter         the adapter to come with the recycler view
     * @param touchHelper     the touch helper to be associated with the recycler view
     */
    fun setAdapterWithListeners(onScrollListener: ((scrolledX: Int, scrolledY: Int) -> Unit)? = null,
                                onScrollStopped: (() -> Unit)? = null,
                                adapter: Adapter<*>,
                                touchHelper: ItemTouchHelper? = null) {
        // The touch helper is attached before the adapter is set.
        touchHelper?.apply { attachToRecyclerView(this@AppRecyclerView) }
        setAdapter(adapter)
        addOnScrollListener(AppScrollListener(this, onScrollListener, onScrollStopped))
    }

    override fun findViewForPosition(position: Int): View? {
        val viewHolder = findViewHolderForAdapterPosition(position)
        return viewHolder?.itemView
    }
}
