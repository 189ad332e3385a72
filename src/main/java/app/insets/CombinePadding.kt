/*
 * Merges several PaddingValues into one by adding them side by side.
 */
package app.insets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

/** Adds the paddings side by side. */
@Composable
fun combinePadding(vararg paddings: PaddingValues): PaddingValues {
    val direction = LocalLayoutDirection.current
    // Each side is folded from 0.dp, with start and end resolved in the current layout direction;
    // starts of 8.dp and 16.dp give 24.dp, and no arguments give zero on every side.
    return PaddingValues(
        start = paddings.fold(0.dp) { sum, padding -> sum + padding.calculateStartPadding(direction) },
        top = paddings.fold(0.dp) { sum, padding -> sum + padding.calculateTopPadding() },
        end = paddings.fold(0.dp) { sum, padding -> sum + padding.calculateEndPadding(direction) },
        bottom = paddings.fold(0.dp) { sum, padding -> sum + padding.calculateBottomPadding() },
    )
}
