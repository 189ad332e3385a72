package segmentedcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The [values] as a segmented control of [rowCount] rows, each row a [SegmentedControl]; [colors] are the
 * selected option's background and content colours, [contentColors] the other options'.
 */
@Composable
fun <T> SegmentedControl(
    modifier: Modifier = Modifier,
    selected: T,
    values: List<T>,
    onValueChange: (T) -> Unit,
    rowCount: Int,
    colors: ColorPair,
    contentColors: ColorPair,
    itemContent: @Composable (T) -> Unit,
) {
    val perRow = (values.size + rowCount - 1) / rowCount.coerceAtLeast(1)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        values.chunked(perRow.coerceAtLeast(1)).forEach { row ->
            SegmentedControl(
                modifier = Modifier.fillMaxWidth(),
                selected = selected,
                values = row,
                onValueChange = onValueChange,
                colors = ColorPair(colors.second, contentColors.second),
                contentColors = ColorPair(colors.first, contentColors.first),
                itemContent = itemContent,
            )
        }
    }
}
