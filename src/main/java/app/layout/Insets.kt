/*
 * Compose inset helpers: one pads a header below the status bar, and plus merges two PaddingValues
 * by adding them side by side.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Keeps a screen's header clear of the status bar. */
fun Modifier.headerInsets(): Modifier = statusBarsPadding()

/** Both paddings added, side by side. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = object : PaddingValues {
    // Each side is recomputed on every call, so later changes in either padding are picked up;
    // 8.dp left plus 16.dp left gives 24.dp.
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        this@plus.calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = this@plus.calculateTopPadding() + other.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        this@plus.calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = this@plus.calculateBottomPadding() + other.calculateBottomPadding()
}
