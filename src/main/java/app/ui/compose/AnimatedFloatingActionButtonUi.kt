/*
 * Draws a floating action button whose text label shows only for a timed window. A remembered
 * state starts empty, is set to the view model's label once animationStart has passed, and is
 * cleared after a further animationDuration. The icon, or a spinner while loading, stays visible
 * throughout.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawing.IntentHelpers
import app.ui.ImageContent
import app.ui.components3.AnimatedFloatingActionButtonViewModel
import text.Text

@Composable
fun AnimatedFloatingActionButtonUi(
	modifier: Modifier = Modifier,
	viewModel: AnimatedFloatingActionButtonViewModel,
	onClick: () -> Unit,
) {
	with (viewModel) {
		// Remembered so the shown or hidden label survives recomposition; null means only the icon
		// or spinner is drawn.
		val pageState: MutableState<Text?> = remember { mutableStateOf(null) }

		// Shows the label after animationStart, then hides it again after animationDuration.
		LaunchedEffect(Unit) {
			// Keyed on Unit, so the schedule is set up once when the button enters composition,
			// not again on recomposition. Here label still means the view model's label, because
			// the local below is not yet in scope.
			IntentHelpers.scheduleDelayed(
				duration = animationStart,
				action = {
					pageState.value = label

					IntentHelpers.scheduleDelayed(
						duration = animationDuration,
						action = {
							pageState.value = null
						}
					)
				}
			)
		}
		// When disabled, the pressed elevation stays at the 4dp default, and clicks reach the
		// button but are dropped before onClick.
		val elevation = FloatingActionButtonDefaults.elevation(
			defaultElevation = 4.dp,
			pressedElevation = if (isEnabled) 8.dp else 4.dp,
		)

		val containerColor = backgroundColor()

		val label = pageState.value

		FloatingActionButton(
			modifier = modifier,
			onClick = {
					  if (isEnabled) {
						  onClick()
					  }
			},
			backgroundColor = containerColor,
			elevation = elevation
		) {
			Row(
				modifier = Modifier.padding(horizontal = 16.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				if (!isLoading) {
					icon?.let {
						ImageContent(
							Modifier.padding(vertical = 8.dp),
							Modifier.size(24.dp),
							it.withTint(contentColor),
						)
					}
				} else {
					LoadingIndicator(
						modifier = Modifier.size(24.dp)
					)
				}
				label?.let {
					Text(
						modifier = Modifier.padding(start = 8.dp),
						text = it.resolve(),
						style = labelStyle.copy(
							color = contentColor()
						),
					)
				}
			}
		}
	}
}
