/*
 * Fills the modifier's area with an empty Surface in the theme's gray utils color.
 */
package app.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.lazyColorScheme

@Composable
fun ComposeSurface(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        color = lazyColorScheme.current.gray.utils
    ) {

    }
}
