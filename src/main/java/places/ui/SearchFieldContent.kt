/*
 * Draws the search header: a full-width column on the surface background, holding a row with a
 * back button and the search field, then a divider. The field shows viewModel.queryDisplay. It
 * sends each edit to SearchQueryChanged, which stores the text in the view model before notifying
 * the listener. The focus requester passed in comes from the screen, which uses it to focus this
 * field when first shown.
 */
package places.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.layout.headerInsets
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui.field.FieldFocus
import app.ui.field.FieldType
import app.ui.field.SearchTextField

@Composable
fun SearchFieldContent(
	listener: PlaceActivityActions, focusRequester: FocusRequester,
	viewModel: PlaceActivityVM
) {
	val modifier = Modifier.testTag("plc-srch-page")
		.background(
			ColorSchemeFactory.lazyColorScheme.current.container.surface.background,
			RectangleShape
		)
		.fillMaxWidth()
	Column(modifier = modifier) {
		Row(
			modifier = Modifier.headerInsets(),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The button shows the arrow lambda from PlaceComposables, and a click calls the
			// listener's onBack.
			IconButton(
				onClick = OnBackReference(listener),
				content = PlaceComposables.dividerContent
			)
			// weight(1f) gives the field all row width left after the back button. The small start
			// padding keeps it close to that button, while the other sides get 16 dp.
			val fieldModifier = Modifier
				.padding(start = 2.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
				.weight(1f)
			val label = stringResource(R.string.generic_search_place)
			SearchTextField(
				modifier = fieldModifier,
				value = viewModel.queryDisplay,
				fieldType = FieldType.Text,
				label = label,
				tag = "plc-srch-input",
				focus = FieldFocus(focusRequester),
				onValueChange = SearchQueryChanged(
					viewModel,
					listener
				)
			)
		}
		// The divider takes the theme's ruler color and separates the header from the results
		// below.
		Divider(
			color = ColorSchemeFactory.lazyColorScheme.current.ruler.divider
		)
	}
}
