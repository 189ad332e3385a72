/*
 * When invoked in composition, returns the medium shade of the current theme's primary accent.
 */
package prices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import theme.LocalTheme

object PrimaryColorLambda {
    @Composable
    operator fun invoke() =
        LocalTheme.current.accents.primary.medium
}
