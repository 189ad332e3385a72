package app.prompts

import androidx.compose.runtime.Composable
import illustrations.HomeDialogs
import theme.ThemeIllustration

/**
 * Illustration for the pool sign-in prompt, passed to SignInRequiredDialog.
 */
val SignInPoolIllustration: @Composable () -> Int = {
    HomeDialogs.Illustration(null, ThemeIllustration.SignInPool)
}
