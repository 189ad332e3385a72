/*
 * Draws an indeterminate circular spinner with a 2dp stroke in the current colour scheme's
 * permanent white; the caller's modifier sets its size.
 */
package app.ui.compose

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

@Composable
fun LoadingIndicator(
	modifier: Modifier,
) {
	val colorScheme = lazyColorScheme.current
	CircularProgressIndicator(
		modifier = modifier,
		color = colorScheme.white.permanentWhite,
		strokeWidth = 2.dp,
	)
}
