/*
 * Contract for objects that draw themselves through a single composable render call.
 */
package app.compose.warning

import androidx.compose.runtime.Composable

interface ComposableContent {
    @Composable
    fun render()
}
