@file:JvmName("LoadingExtensions")

package com.lorravo.androcket_ui

import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorravo.androcket_extensions.FontUtils

/** Adds a spinning progress bar of [color] (a color resource), centred and as tall as the layout allows, and returns it. */
fun ConstraintLayout.showProgressBar(color: Int): AppProgressBar {
    val bar = AppProgressBar(context).apply {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(FontUtils.getColor(color, context))
    }
    addView(bar, ConstraintLayout.LayoutParams(0, 0).apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        dimensionRatio = "1:1"
    })
    return bar
}
