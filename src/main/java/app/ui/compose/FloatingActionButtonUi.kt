/*
 * Draws a text model as an extended floating action button. The label is always resolved and shown
 * in the view model's label style with its content colour. The icon slot holds the tinted icon, a
 * spinner while loading, or nothing. Elevation and enabled-gated clicks match the animated
 * variant.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.components3.FloatingActionButtonViewModel as FloatingActionButtonTextModel

@Composable
fun FloatingActionButtonUi(
	modifier: Modifier,
	viewModel: FloatingActionButtonTextModel,
	onClick: () -> Unit,
) {
	with(viewModel) {
		val elevation = FloatingActionButtonDefaults.elevation(
			defaultElevation = 4.dp,
			pressedElevation = if (isEnabled) 8.dp else 4.dp,
		)

		// Null when not loading and no icon is set, which leaves a text-only button; loading shows
		// the spinner even when no icon is set.
		val iconContent: (@Composable () -> Unit)? = if (!isLoading) {
			icon?.let {
				@Composable {
					ImageContent(
						Modifier.padding(vertical = 8.dp),
						Modifier.size(24.dp),
						it.withTint(contentColor),
					)
				}
			}
		} else {
			{
				LoadingIndicator(
					modifier = Modifier.size(24.dp)
				)
			}
		}

		ExtendedFloatingActionButton(
			text = {
                Text(
                    text = label.resolve(),
                    style = labelStyle.copy(
                        color = contentColor()
                    ),
                )
			},
			onClick = {
				if (isEnabled) {
					onClick()
				}
			},
			modifier = modifier,
			icon = iconContent,
			backgroundColor = backgroundColor(),
			elevation = elevation,
		)
	}
}
