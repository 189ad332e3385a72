/*
 * A ConstraintLayout placed in a CoordinatorLayout that acts as a hideable bottom sheet. The
 * constructor keeps the attribute set. setupBehavior then builds a BottomSheetBehavior from those
 * attributes, starts it hidden, and forwards slide and state changes. Until setupBehavior
 * succeeds, hide and expand do nothing and isCollapsedOrHidden returns false.
 */
package com.lorravo.androcket_ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import com.lorravo.androcket_extensions.*

class PersistentBottomSheet : ConstraintLayout {
    var behavior: BottomSheetBehavior<*>? = null
    var attributes: AttributeSet? = null

    fun initView(context: Context, attrs: AttributeSet?) {
        // In edit mode attributes stays null, so setupBehavior later does nothing.
        if (isInEditMode)
            return
        attributes = attrs
        isClickable = true
        isFocusable = true
        background = AppResources.drawable.background_bottomsheet.toDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    fun setupBehavior(onSlide: (Float) -> Unit, onStateChanged: (Int) -> Unit) {
        val attrs = attributes
        if (attrs != null) {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = BottomSheetBehavior<View>(context, attrs)
            val sheetBehavior = BottomSheetBehavior.from(this)
            sheetBehavior.isHideable = true
            // 5 is BottomSheetBehavior.STATE_HIDDEN. It is set after isHideable is turned on.
            sheetBehavior.state = 5
            sheetBehavior.setBottomSheetCallback(SheetStateCallback(sheetBehavior, this, onSlide, onStateChanged))
            behavior = sheetBehavior
        }
    }

    fun hide() {
        behavior?.state = 5
    }

    fun expand() {
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        behavior?.state = 3
    }

    fun isCollapsedOrHidden(): Boolean {
        // 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED. With no behavior this returns false.
        return behavior != null && (behavior!!.state == 5 || behavior!!.state == 4)
    }
}
