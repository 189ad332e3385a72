/*
 * Wraps one composable screen that the wizard pager shows as a page.
 */
package wizard

import androidx.compose.runtime.Composable

internal data class WizardItem(
    val screen: @Composable (() -> Unit)
)
