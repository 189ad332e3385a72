/*
 * Composable that returns SignInIllustration's Int result for the SignInFavorites theme
 * illustration.
 */
package app.prompts

import androidx.compose.runtime.Composable
import app.illustration.SignInIllustration
import theme.ThemeIllustration

val SignInFavoritesIllustration: @Composable () -> Int = {
    SignInIllustration(ThemeIllustration.SignInFavorites)
}
