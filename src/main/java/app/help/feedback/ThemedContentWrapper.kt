/*
 * Composable object that invokes the stored content with nothing added around it.
 */
package app.help.feedback

import androidx.compose.runtime.Composable

class ThemedContentWrapper(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
