/*
 * Picks the contribute illustration from the dark or light set, following the current theme.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme

val ContributeSlot = @Composable {
    (if (isDarkTheme()) DarkIllustrations else LightIllustrations).contribute
}
