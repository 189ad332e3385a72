/*
 * Composable lambda that returns the gray color of the current lazyColorScheme.
 */
package app.schedule

import androidx.compose.runtime.Composable
import theme.lazyColorScheme

val ThemedContentLambda = @Composable {
    lazyColorScheme.current.colors.gray
}
