/*
 * Draws a padded button whose label comes from a string resource and whose click asks the listener
 * to reset the place history. Its text, background and border colors are given as composable
 * providers that read the theme, not as fixed colors.
 */
package places.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.feedback.card.CustomButton
import app.ui.components3.ButtonState

@Composable
fun DeleteHistoryItem(listener: PlaceActivityActions) {
	val modifier = Modifier.padding(36.dp)
	val value = stringResource(R.string.vellevik_search_delete_places_history_button)
	// A new ResetHistoryReference is built on each composition, so the click always goes to the
	// listener passed in at that time.
	CustomButton(
		modifier = modifier,
		viewModel = ButtonState(
			text = value,
			textColorProvider = ButtonIconColorProvider,
			backgroundColorProvider = SecondaryColorProvider,
			borderColorProvider = TertiaryColorProvider
		),
		onClick = ResetHistoryReference(listener)
	)
}
