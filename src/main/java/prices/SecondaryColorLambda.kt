/*
 * When invoked in composition, returns the strong shade of the current theme's secondary accent.
 */
package prices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import theme.LocalTheme

object SecondaryColorLambda {
    @Composable
    operator fun invoke() =
        LocalTheme.current.accents.secondary.strong
}
