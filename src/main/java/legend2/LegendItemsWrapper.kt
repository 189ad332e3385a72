/*
 * Shows a legend group by passing it unchanged to LegendItem.
 */
package legend2

import androidx.compose.runtime.Composable
import legend3.LegendGroupViewModel

@Composable
fun LegendItemsWrapper(legendGroup: LegendGroupViewModel) {
    LegendItem(legendGroup)
}
