/*
 * Wraps a composable lambda in a class whose invoke simply runs it.
 */
package app.telrefen

import androidx.compose.runtime.Composable

internal class ContentWrapperLambda(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
