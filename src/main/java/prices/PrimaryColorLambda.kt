package prices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import theme.LocalTheme

/**
 * Resolves the theme's medium primary accent within the current composition.
 */
object PrimaryColorLambda {
    @Composable
    operator fun invoke() =
        com.adapty.a_2.a(currentComposer, LocalTheme.current.accents.primary.medium)
}
