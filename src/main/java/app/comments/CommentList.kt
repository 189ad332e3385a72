/*
 * Lays out a full-screen comment page in a Scaffold. The top bar takes its title and icons from
 * the model, an optional bottom bar holds controls from the caller, and a LazyColumn holds the
 * body. The body starts with the CommentItemContent header, followed by the caller's items in list
 * order. Close and submit clicks go straight to the listener.
 */
package app.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import text.FormatText
import text.PluralText
import text.StringText
import app.theme.LocalAppTheme
import app.ui.components2.TopBar
import app.ui.insets.navigationBarPadding as bottomInsetsPadding
import app.ui.pluralString
import app.converters.trueOrNull as takeIfTrue

@Composable
fun CommentList(
	modifier: Modifier = Modifier,
	viewModel: CommentPageModel,
	listener: CommentListener,
	items: List<@Composable () -> Unit>,
	content: @Composable (() -> Unit)? = null
) {
	// Scaffold passes the bars' sizes as paddingValues. The body applies the top part as a
	// modifier and the bottom part as contentPadding, so the last item can still scroll clear of
	// the bottom bar.
	Scaffold(
		modifier = modifier.fillMaxSize(),
		containerColor = LocalAppTheme.current.colors.background.primary,
		topBar = {
			TopBar(
				title = when (val t = viewModel.title) {
					is FormatText -> stringResource(t.resId)
					is StringText -> t.value
					is PluralText -> pluralString(t.resId, t.count)
				},
				maxLines = 3,
				type = 0,
				// The navigation icon is only shown when the page allows it
				navigationIcon = viewModel.isEditable.takeIfTrue()?.let {
					@Composable {
						IconButton(onClick = listener::onDismissed) {
							Icon(Icons.Filled.Close, contentDescription = null)
						}
					}
				},
				actions = {
					if (viewModel.isSubmitting) {
						// While isSubmitting is true, a second Close icon in the actions slot
						// calls onSubmitted instead of onDismissed.
						IconButton(onClick = listener::onSubmitted) {
							Icon(Icons.Filled.Close, contentDescription = null)
						}
					}
				},
			)
		},
		bottomBar = {
			if (content != null) {
				// The bottom bar is composed only when content is given, and its inset padding
				// keeps it above the system navigation bar.
				Surface(
					modifier = Modifier.fillMaxWidth().bottomInsetsPadding().padding(horizontal = 16.dp),
					color = LocalAppTheme.current.colors.background.primary,
				) {
					content()
				}
			}
		},
	) { paddingValues ->
		LazyColumn(
			modifier = Modifier.fillMaxSize()
				.background(LocalAppTheme.current.colors.background.primary, RectangleShape)
				.padding(horizontal = 16.dp)
				.padding(top = paddingValues.calculateTopPadding()),
			contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// The header item is added first, so the caller's items always render below the
			// illustration and body text.
			item(content = CommentItemContent(viewModel))
			items(items) { item ->
				item()
			}
		}
	}
}
