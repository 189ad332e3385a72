/*
 * Maps a flag to the top bar's pair of composable color providers: true gives the light icon and
 * label, and false gives the dark ones.
 */
package planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as Color2

object MapStyleMapper : (Boolean) -> Pair<@Composable () -> Color2?, @Composable () -> Color2?> {
    override fun invoke(value: Boolean): Pair<@Composable () -> Color2?, @Composable () -> Color2?> {
        return if (value) {
            Pair(
                MapStyleLightIcon,
                MapStyleLightLabel
            )
        } else {
            Pair(
                MapStyleDarkIcon,
                MapStyleDarkLabel)
        }
    }
}
