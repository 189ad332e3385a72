/*
 * Returns the painter for the newsletter illustration type from Illustrations.
 */
package home.dialogs

import androidx.compose.runtime.Composable
import app.illustrations.Illustrations
import app.theme.IllustrationType

@Composable internal fun NewsletterComposable() = Illustrations.painter(type = IllustrationType.Newsletter)
