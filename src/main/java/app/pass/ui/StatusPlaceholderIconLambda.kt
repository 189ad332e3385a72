/*
 * Supplies a composable lambda that returns the same fixed integer on every call.
 */
package app.pass.ui

import androidx.compose.runtime.Composable

internal object StatusPlaceholderIconLambda {
    val instance: @Composable () -> Int = {
        2131231251
    }
}
