/*
 * Builds the authentication-method screen by collecting the view model's item flow into state and
 * hosting it in the dialog with a floating button above a LazyColumn of rows. The button opens the
 * sheet through ActionLauncher. Each row's click reaches the listener with that row's index.
 */
package app.authmethods

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import fa.composeDialog
import app.ui.LabelledValueField
import app.ui.SelectableLineViewModel
import app.ui.SheetValue
import app.ui.rememberRatingState
import app.ui.rememberScope
import app.ui2.Dimens
import app.ui.compose.floatingActionButtonWithState

@Composable
internal fun AuthMethodsScreen(viewModel: AuthMethodsViewModel, listener: AuthMethodListener) {
	val items = rememberScope(flow = viewModel.authMethodItems)
	val composeScope = rememberCoroutineScope()
	val sheetState = rememberRatingState(
		initialValue = SheetValue.Expanded,
	)
	viewModel.composeDialog(
		listener = listener,
		sheetState = sheetState,
		fab = {
			floatingActionButtonWithState(
				modifier = Modifier.align(Alignment.BottomEnd),
				shouldCollapse = false,
				onClick = ActionLauncher(
					listener,
					composeScope,
					sheetState
				),
			)
		},
	) {
		LazyColumn(
			contentPadding = PaddingValues(
				bottom = Dimens.compactSpacing().dp + 96.dp
			),
			content = LazyListBuilder(items,listener),
		)
	}
}

@Composable
internal fun AuthMethodItems(
	item: SelectableLineViewModel,
	onClick: () -> Unit
){
	LabelledValueField(
		viewModel = item,
		onClick = {onClick()},
	)
}
