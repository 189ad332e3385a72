/*
 * Builds the comment-entry page on top of CommentList, with one text field as the scrolling item
 * and an add button plus an optional skip button in the bottom bar. The field's text and the add
 * button's enabled state both come from uiStateFlow, so typed edits appear only once
 * listener.updateComment leads to a new state.
 */
package app.comments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.OutlinedTextField
import app.feedback.card.PrimaryButton
import app.feedback.card.SecondaryButton
import app.ui.collectState
import app.ui.components3.ButtonState
import androidx.compose.ui.platform.testTag as testId
import com.norvirio.android.R

@Composable
fun CommentEditor(
	listener: CommentEditListener,
	viewModel: ContributionStateFlows
) {
	val canSkip = viewModel.loadingFlow.collectState()
	CommentList(
		modifier = Modifier.testId("ctrsP-comment-page"),
		viewModel = viewModel,
		listener = listener,
		items = listOf {
			// Edits longer than 250 characters never reach the listener, and the field shows
			// uiStateFlow's text, so a paste that would make 251 characters leaves the previous
			// text in place.
			OutlinedTextField(
				modifier = Modifier.testTag("CommentField").fillMaxWidth(),
				value = viewModel.uiStateFlow.collectAsState().value.text,
				onValueChange = { if (it.length <= 250) listener.updateComment(it) },
			)
		},
		content = {
			val comment = viewModel.uiStateFlow.collectAsState().value.text
			Column(modifier = Modifier.padding(vertical = 8.dp)) {
				PrimaryButton(
					modifier = Modifier.testId("ctrsP-comment-validationBTN").fillMaxWidth().padding(bottom = 4.dp),
					state = ButtonState(
						text = stringResource(R.string.generic_actions_add),
						enabled = comment.isNotEmpty(),
					),
					onClick = listener::sendComment,
				)
				// The skip button is shown only while the value collected from loadingFlow is
				// true.
				if (canSkip.value) {
					SecondaryButton(
						modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
						state = ButtonState(text = stringResource(R.string.no_comment)),
						onClick = listener::skipComment,
					)
				}
			}
		},
	)
}
