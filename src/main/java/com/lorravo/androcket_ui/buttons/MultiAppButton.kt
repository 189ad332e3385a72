package com.lorravo.androcket_ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorravo.androcket_extensions.DimensUtils
import com.lorravo.androcket_extensions.FontUtils
import com.lorravo.androcket_extensions.ViewContextWrapper
import com.lorravo.androcket_extensions.bind
import com.lorravo.androcket_ui.AppResources
import kotlin.jvm.internal.Ref.IntRef

/**
 * Horizontal row of AppButton toggles built by populate; colors are resource ids, while radius,
 * padding, border width and text size are dimensions.
 */
class MultiAppButton : LinearLayout {

    /**
     * The color of the icon when the toggle is active
     */
    private var activeIconTint = 0

    /**
     * The color of the icon when the toggle is not active
     */
    private var inactiveIconTint = 0

    /**
     * The color of the background for the toggle when it's active
     */
    private var activeBackgroundColor = AppResources.color.colorAccent

    /**
     * The color of the background for the toggle when it's not active
     */
    private var inactiveBackgroundColor = AppResources.color.md_white_1000

    /**
     * The text color when the toggle is active
     */
    private var activeTextColor = inactiveBackgroundColor

    /**
     * The text color when the toggle is not active
     */
    private var inactiveTextColor = AppResources.color.colorAccent

    /**
     * The stroke color of the toggle
     */
    private var borderColor = AppResources.color.md_grey_500

    /**
     * The strokeWidth of the toggle
     */
    var borderWidth: Float = 0f

    /**
     * The radius of the toggle
     */
    private var radius = DimensUtils.dp(2)

    /**
     * The padding around the toggle text
     */
    private var padding = DimensUtils.dp(10)

    /**
     * The size of the toggle text
     */
    private var textSize = FontUtils.size(AppResources.dimen.fontM)

    /**
     * The data for the toggle buttons
     */
    var data: List<String> = emptyList()
    /**
     * The icons for the toggle buttons
     */
    var mIcons: List<Pair<Int, Int>> = emptyList()

    /**
     * The current selected toggle
     */
    var selectedToggle = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are skipped in the layout preview, so the preview keeps the field defaults.
        if(!isInEditMode) {
            initAttributes(context, attrs)
        }
    }

    /**
     * Loads the attributes set in the XML layout
     *
     * @param context the context
     * @param attributeSet the attributes set for the views
     */
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // Orientation is forced to horizontal here, so the vertical branches of getCornerRadii
        // apply only if orientation is changed after inflation.
        orientation = HORIZONTAL

        attributeSet?.let {
            // Every attribute falls back to the current field value, so an unset attribute keeps
            // the default declared above.
            val array = context.obtainStyledAttributes(it, AppResources.styleable.MultiAppButton)
            try {
                activeBackgroundColor = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnActiveBackgroundColor, activeBackgroundColor)
                inactiveBackgroundColor = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnInactiveBackgroundColor, inactiveBackgroundColor)
                activeTextColor = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnActiveTextColor, activeTextColor)
                activeIconTint = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnActiveIconTint, activeIconTint)
                inactiveIconTint = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnInActiveIconTint, inactiveIconTint)
                inactiveTextColor = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnInactiveTextColor, inactiveTextColor)
                radius = array.getDimension(AppResources.styleable.MultiAppButton_mbtnRadius, radius)
                padding = array.getDimension(AppResources.styleable.MultiAppButton_mbtnPadding, padding)
                borderColor = array.getResourceId(AppResources.styleable.MultiAppButton_mbtnBorderColor, borderColor)
                borderWidth = array.getDimension(AppResources.styleable.MultiAppButton_mbtnBorderWidth, borderWidth)
                textSize = array.getDimension(AppResources.styleable.MultiAppButton_mbtnTextSize, textSize)
            } finally {
                // The typed array is recycled in finally, so it is released even if a lookup
                // throws.
                array.recycle()
            }
        }
    }


    /**
     * Selects the toggle at the given position and restyles the previously selected one as inactive
     *
     * @param position the position of the toggle to select
     */
    fun selectToggle(position: Int) {
        // With the initial -1 or an out-of-range selectedToggle there is no previous toggle to
        // restyle.
        val appButton = getChildAt(selectedToggle) as? AppButton
        appButton?.setDefaultBackgroundColor(inactiveBackgroundColor)
        // A non-empty icon list switches the toggle to icon mode, where the tint changes and the
        // text color is left alone.
        if (mIcons.isNotEmpty()) {
            // In each icon pair, second is the inactive icon and first is the active one.
            appButton?.setIcon(ViewContextWrapper(this), mIcons[selectedToggle].second, inactiveIconTint)
        } else {
            appButton?.setTextColor(inactiveTextColor)
        }
        // Padding is applied again after restyling, using the same value on all four sides.
        appButton?.setPadding(padding.toInt(), padding.toInt(),
                padding.toInt(), padding.toInt())
        // Update the index only after the old toggle is restyled, because the lines above read
        // selectedToggle as the previous selection.
        selectedToggle = position
        val button = getChildAt(selectedToggle) as AppButton
        button.setDefaultBackgroundColor(activeBackgroundColor)
        if (mIcons.isNotEmpty()) {
            button.setIcon(ViewContextWrapper(this), mIcons[selectedToggle].first, activeIconTint)
        } else {
            button.setTextColor(activeTextColor)
        }
        button.setPadding(padding.toInt(), padding.toInt(),
                padding.toInt(), padding.toInt())
    }

    /**
     * Creates one toggle per title, or per icon pair when icons are given, and marks the selected one
     */
    fun populate(titles: List<String>, icons: List<Pair<Int, Int>> = ArrayList(), selected: Int = 0, onToggle: ((toggle: Int) -> Unit)? = null) {
        removeAllViews()
        // The weight sum follows the titles count even in icon mode; with no titles and only icons
        // it is 0.
        weightSum = titles.size.toFloat()
        val toggles = IntRef()
        toggles.element = 0
        if (!titles.isEmpty()) {
            data = titles
            // The toggle count comes from titles, but a non-empty icon list below overrides it
            // with the icon count.
            toggles.element = data.size
        }
        // An empty icon list leaves mIcons unchanged, so icons from an earlier populate call stay
        // in effect.
        if (!icons.isEmpty()) {
            mIcons = icons
            toggles.element = mIcons.size
        }
        // The selected index is not range-checked; a value outside the toggles means no toggle is
        // styled as active.
        selectedToggle = selected
        for (i in 0 until toggles.element) {
            val button = AppButton(context)
            button.setMultiline(false)
            // Zero width with weight 1 splits the row equally among the toggles.
            val params = LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (i != 0) {
                if (i == toggles.element) {
                    // Every toggle after the first overlaps the previous one by the border width,
                    // so adjacent borders draw as a single line. For example, a border width of 2
                    // gives a left margin of -2.
                    params.leftMargin = (-borderWidth).toInt()
                }
                else {
                    params.leftMargin = (-borderWidth).toInt()
                }
            }
            button.layoutParams = params
            // Corner radii depend on the toggle's position, so only the outer ends of the row are
            // rounded.
            button.setRadius(getCornerRadii(i, toggles.element))
            button.setBorderColor(borderColor)
            button.setBorderWidth(borderWidth)
            button.setPadding(padding.toInt(), padding.toInt(), padding.toInt(),
                    padding.toInt())

            button.setTextSize(textSize)
            button.setTextColor(if (selectedToggle == i) activeTextColor else inactiveTextColor)
            button.setDefaultBackgroundColor(
                    if (selectedToggle == i) activeBackgroundColor else inactiveBackgroundColor)
            // When data is non-empty the text wins, and icons are not set during populate.
            if (!data.isEmpty()) {
                button.setText(data[i])
            }
            else if (!icons.isEmpty()) {
                button.setIcon(ViewContextWrapper(this), if (selectedToggle == i) mIcons[i].first else mIcons[i].second)
            }
            button.tag = i
            // The shared count reference and the icons list passed here are the ones the click
            // handler receives for every toggle.
            button.bind(ToggleClickHandler(this, toggles, icons, onToggle))
            addView(button)
        }
    }

    /**
     * Returns the corner radii of the toggle depending on its position in the toggles
     *
     * @param i the position of the toggle
     * @param toggles the number of toggles
     * @return the corner radii
     */
    private fun getCornerRadii(i: Int, toggles: Int): FloatArray {
        // Inner toggles get this all-zero array, which gives square corners.
        val cornerRadius = FloatArray(4)
        // With one toggle every entry is radius, so the single button is fully rounded. With
        // several, the entries at positions 1 and 3 are 0.
        val topLeft = floatArrayOf(radius, if (toggles != 1) 0f else radius, radius, if (toggles != 1) 0f else radius)
        val topRight = floatArrayOf(0f, radius, 0f, radius)
        val bottomRight = floatArrayOf(radius, radius, if (toggles != 1) 0f else radius, if (toggles == 1) radius else 0f)
        val bottomLeft = floatArrayOf(0f, 0f, radius, radius)
        // The first toggle uses topLeft when horizontal and bottomRight when vertical; the last
        // uses topRight or bottomLeft.
        if (i == 0) {
            return if (orientation == VERTICAL) {
                bottomRight
            } else {
                topLeft
            }
        } else if (i == toggles - 1) {
            return if (orientation == VERTICAL) {
                bottomLeft
            } else {
                topRight
            }
        }
        return cornerRadius
    }
}
