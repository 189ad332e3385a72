/*
 * Holds the help icon as a stored composable lambda for slot parameters.
 */
package app.ui

import androidx.compose.runtime.Composable

val helpIconPlaceholder: @Composable () -> Unit = {
    HelpIconContent()
}
