package com.lorravo.androcket_ui

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorravo.androcket_core.FontManager
import com.lorravo.androcket_extensions.*
import com.lorravo.androcket_extensions.ViewContextWrapper
import com.lorravo.androcket_imageView.loadImage

/**
 * Bottom bar
 *
 */
class AppBottomBar(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    /**
     * Read by the selection callback installed in setItems.
     */
    private var listenerEnabled = true
    private var selectionFilter: ((Int) -> Boolean)? = null
    /**
     * Defaults to 0 and is overwritten by the bbSelectedIndex attribute when one is given. Nothing
     * shown here applies it to the menu.
     */
    var bbSelectedIndex: Int = 0

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.apply {
            if (null != attrs) {

                // Only the attribute set is passed, with no default style, so theme-level values
                // are not consulted. The typed array is recycled right after the single read.
                val typedArray = obtainStyledAttributes(attrs, AppResources.styleable.AppBottomBar)
                bbSelectedIndex = typedArray.getInt(AppResources.styleable.AppBottomBar_bbSelectedIndex, bbSelectedIndex)
                typedArray.recycle()

            }
        }
    }

    /**
     * Assumes the menu view is always the first child of the BottomNavigationView. Any other first
     * child throws on the cast.
     */
    private val menuView get() = getChildAt(0) as BottomNavigationMenuView
    /**
     * An index with no child yields null, and the non-null cast then throws. Callers must stay
     * within 0 until the item count.
     */
    fun getItemView(index: Int) = (menuView.getChildAt(index) as BottomNavigationItemView)

    /**
     * Hides the bottom bar badge at the given index.
     * @param index the index of the bottom bar item.
     */
    fun hideBadge(index: Int): Unit? {
        // getChildAt returns null for an out-of-range index, so a bad index returns null instead
        // of throwing.
        val container = menuView.getChildAt(index)

        if (null != container) {
            val badge = container.findViewById<ImageView>(AppResources.id.bottomBarBadge)

            if (null != badge) {
                // Returns null when there is no container or no badge view, for example before
                // setItems has added the badges.
                return badge.invisible()
            }
        }
        return null
    }

    /**
     * Select the item at the given index.
     * @param index the index to select.
     */
    fun selectItem(index: Int) {
        // The flag is cleared only around the programmatic selection and restored right after.
        listenerEnabled = false
        // Throws for an index outside the menu. Setting selectedItemId selects the item through
        // the view's own selection path.
        val item = menu.getItem(index)
        selectedItemId = item.itemId
        listenerEnabled = true
    }

    /**
     * Get the currently selected index.
     * @return the selected index.
     */
    val selectedItem: Int get() = (0 until menuView.childCount).map { menu.getItem(it) }.indexOfFirst { it.isChecked }

    init {
        if (!isInEditMode) {
            init(context, attrs)
        }
    }

    fun init(context: Context, attrs: AttributeSet?) {
        if (isInEditMode)
            return

        readAttributes(context, attrs)
    }

    @SuppressLint("RestrictedApi")
    private fun disableShiftingMode() {
        val tabsView = getChildAt(0) as BottomNavigationMenuView

        // Reflection on a private field of the menu view. It is re-enabled only for the write and
        // made inaccessible again.
        with(tabsView.javaClass.getDeclaredField("mShiftingMode")){
            this?.apply {
                isAccessible= true
                setBoolean(tabsView, false)
                isAccessible= false
            }
        }

        // The range includes childCount itself. The safe cast turns that extra null child into a
        // skipped iteration.
        for (i in 0..tabsView.childCount) {
            val tabItem = tabsView.getChildAt(i) as? BottomNavigationItemView
            if (tabItem != null) {
                tabItem.setShifting(false)
                tabItem.setChecked(false)
            }
        }
    }

    /**
     * Matches by itemId. Because setItems uses the list index as the id, the result equals that
     * index, or -1 when the id is unknown.
     */
    private fun indexOfItem(item: MenuItem) =
            (0 until menuView.childCount).map { menu.getItem(it) }.indexOfFirst { it.itemId == item.itemId }

    /**
     * Sets the bottom bar items & the selection listener
     * @param items the items to add.
     * @param onSelected the tab selection callback.
     */
    fun setItems(items: List<Pair<String, Int>>, onSelected: (Int) -> Unit, selectionFilter: ((Int) -> Boolean)?) {
        this.selectionFilter = selectionFilter
        menuView.id = AppResources.id.bottomBarMenu
        // Clearing first means repeated calls replace the items instead of appending. Each id
        // equals its list index, and the order is index + 1.
        menu.clear()
        items.forEachIndexed { i, item -> menu.add(Menu.NONE, i, i + 1, item.first)?.setIcon(item.second) }
        val context = context
        val contextWrapper = ViewContextWrapper(this)
        // Read after the items are added, so the count matches the rebuilt menu.
        val itemSize = menuView.childCount
        for (i in 0 until itemSize) {
            val item = getItemView(i)

            ImageView(context).apply {
                // hideBadge and showBadge find the badge through this id. It starts gone, so no
                // dot shows until showBadge.
                id = AppResources.id.bottomBarBadge
                loadImage(contextWrapper, AppResources.drawable.alert_dot)
                gone()
            }.let { dot ->
                FrameLayout.LayoutParams(8.dp.toInt(), 8.dp.toInt()).apply {
                    gravity = Gravity.END
                    // The right margin shifts the dot toward the icon. For example, a 1080px
                    // screen with 4 items gives 1080 / 4 / 4 = 67px plus 8dp.
                    setMargins(0, AppResources.dimen.bottomBarHeight.toDimension().toInt() / 4, (screenWidth / menuView.childCount / 4 + 8.dp).toInt(), 0)
                }.let { params ->
                    item.addView(dot, params)
                }
            }
        }
        //  Apply the app typeface to the item labels
        (0 until menuView.childCount).map { index -> getItemView(index).getChildAt(1) as BaselineLayout }.apply {
            // Assumes each item's second child is a BaselineLayout holding two TextViews. Any
            // other structure throws on the casts. When no regular typeface is available, the
            // labels keep their default.
            forEach { childLayout ->
                FontManager.regularTypeface()?.let { typeFace ->
                    (childLayout.getChildAt(0) as TextView).setTypeface(typeFace)
                    (childLayout.getChildAt(1) as TextView).setTypeface(typeFace)
                }
            }
        }

        // Runs after the badges and fonts are set, on the freshly built item views. The listener
        // is installed last, so building the menu does not trigger onSelected.
        disableShiftingMode()
        setOnNavigationItemSelectedListener(BottomBarSelectionListener(this, selectionFilter, { index -> if (listenerEnabled) onSelected(index) }))
    }



    /**
     * Displays the bottom bar badge at the given index.
     * @param index the index of the bottom bar item.
     */
    fun showBadge(index: Int): Unit? {
        val container = menuView.getChildAt(index)

        if (null != container) {
            val badge = container.findViewById<ImageView>(AppResources.id.bottomBarBadge)

            if (null != badge) {
                return badge.show()
            }
        }
        return null
    }

    /**
     * Show/hide bottom bar badge at the given index.
     * @param index the index of the bottom bar item.
     * @param show whether to show or hide the bottom bar badge.
     */
    fun setBadgeVisible(index: Int, show: Boolean): Unit? {
        return if (show) {
            showBadge(index)
        } else {
            hideBadge(index)
        }
    }
}
