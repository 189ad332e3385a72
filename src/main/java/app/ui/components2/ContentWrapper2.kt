/*
 * Renders the given content directly, adding no layout around it.
 */
package app.ui.components2

import androidx.compose.runtime.Composable

@Composable
fun ContentWrapper2(content: @Composable () -> Unit) {
    content()
}
