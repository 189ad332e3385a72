package app.prompts

import androidx.compose.runtime.Composable
import illustrations.HomeDialogs
import theme.ThemeIllustration

/**
 * Illustration for the favorites sign-in prompt, passed to SignInRequiredDialog.
 */
val SignInFavoritesIllustration: @Composable () -> Int = {
    HomeDialogs.Illustration(null, ThemeIllustration.SignInFavorites)
}
