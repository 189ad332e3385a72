/*
 * Holds a composable that emits nothing, for surfaces that only paint a background.
 */
package app.account.ui

import androidx.compose.runtime.Composable

internal val emptyContent: @Composable () -> Unit = {
}
