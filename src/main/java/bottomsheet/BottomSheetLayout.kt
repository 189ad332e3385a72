/*
 * Stacks a full-size backdrop under a bottom sheet and places the sheet at a vertical pixel offset
 * read from state. The backdrop's measured size becomes the whole layout's size. When onClick is
 * given, a tap on the backdrop calls it without a ripple.
 */
package bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.ui.clickableNoRipple
import kotlin.math.roundToInt

@Composable
internal fun BottomSheetLayout(
    bottomSheet: @Composable () -> Unit,
    bottomSheetOffset: State<Float>,
    onClick: (() -> Unit)?
) {
    // Children are taken by position: index 0 is the backdrop and index 1 is the sheet, so the
    // order of the content block must stay as it is.
    Layout(
        modifier = Modifier,
        content = {
            Spacer(Modifier.fillMaxSize().let { m ->
                onClick?.let { click -> m.clickableNoRipple(onClick = click) } ?: m
            })
            bottomSheet()
        },
        measurePolicy = { measurable, contraint ->

            val p1 = measurable
                .first()
                .measure(contraint)

            layout(width = p1.width, height = p1.height) {
                p1.placeRelative(x = 0, y = 0)

                // The sheet is measured without minimum size and shifted down by the current offset.
                val p2 = measurable
                    .drop(1)
                    .first()
                    .measure(
                        constraints = contraint.copy(
                            minWidth = 0,
                            minHeight = 0
                        )
                    )

                // The offset is rounded to whole pixels, so 120.6 gives y = 121. An offset of 0
                // lines the sheet's top up with the layout's top, and larger values push it toward
                // the bottom edge.
                p2.placeRelative(
                    x = 0,
                    y = bottomSheetOffset.value.roundToInt()
                )
            }
        }
    )
}
