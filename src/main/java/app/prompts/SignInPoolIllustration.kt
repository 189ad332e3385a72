/*
 * Composable returning SignInIllustration's Int result for the SignInPool theme illustration.
 */
package app.prompts

import androidx.compose.runtime.Composable
import app.illustration.SignInIllustration
import theme.ThemeIllustration

val SignInPoolIllustration: @Composable () -> Int = {
    SignInIllustration(ThemeIllustration.SignInPool)
}
