package home.dialogs

import androidx.compose.runtime.Composable
import app.theme.IllustrationType

/**
 * Fixes the newsletter illustration; callers cannot pick another.
 */
@Composable internal fun NewsletterComposable() = NewsletterContent(illustration = IllustrationType.Newsletter)
