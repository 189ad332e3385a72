package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A top bar showing [value] as its title with [trailingIcon] at its end; [height] 0 is the small
 * bar, any other the large one.
 */
@Composable
fun AppTopBar(modifier: Modifier = Modifier, value: String, height: Int = 0, trailingIcon: @Composable () -> Unit = {}) {
    TopBar(title = value, type = height, actions = { trailingIcon() }, modifier = modifier)
}
