/*
 * Hands the content lambda the min and max offsets as a pair, min first.
 */
package bottomsheet

import androidx.compose.runtime.Composable

@Composable
internal fun OffsetSheetContent(
    content: @Composable (Pair<Float, Float>) -> Unit,
    minOffset: Float,
    maxOffset: Float
) = content(Pair(minOffset, maxOffset))
