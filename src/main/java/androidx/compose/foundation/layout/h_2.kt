package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The size modifiers of Compose's SizeKt under the shrunk name the app's code calls them by; each
 * member hands over to the real modifier.
 */
object h_2 {
    /** `Modifier.fillMaxWidth()` (SizeKt's FillWholeMaxWidth). */
    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    /** `modifier.fillMaxWidth(fraction)`. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `modifier.fillMaxHeight(fraction)`. */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** `modifier.size(size)`. */
    @JvmStatic
    fun m(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** `modifier.height(height)`. */
    @JvmStatic
    fun g(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** `modifier.width(width)`. */
    @JvmStatic
    fun q(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /**
     * `modifier.wrapContentHeight(align, unbounded = false)`; bit 1 of [defaults] leaves the
     * alignment at its default, CenterVertically.
     */
    @JvmStatic
    fun s(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
        modifier.wrapContentHeight(
            if (defaults and 1 != 0 || align == null) Alignment.CenterVertically else align,
            false
        )
}
