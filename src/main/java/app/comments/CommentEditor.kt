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
import app.input.CharacterLimit
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.ui.collectState
import app.ui.components3.ButtonState
import app.ui.input.InputField
import app.ui.input.InputFieldType
import app.ui.input.rememberInputController
import app.ui.testing.testId
import com.norvirio.android.R

/**
 * Comment entry page built on CommentList, with a single input field and the add and skip buttons
 * in the bottom bar.
 */
@Composable
fun CommentEditor(
	listener: CommentEditListener,
	viewModel: CommentEditorModel
) {
	// Collected here so the skip button appears or disappears when canSkip changes.
	val canSkip = viewModel.canSkip().collectState()
	val controller = rememberInputController(focusRequester = null)
	CommentList(
		modifier = Modifier.testId("ctrsP-comment-page"),
		viewModel = viewModel,
		listener = listener,
		items = listOf {
			// Input is capped at 250 characters; each change is sent to updateComment rather than
			// stored locally.
			InputField(
				modifier = Modifier.testTag("CommentField"),
				limit = CharacterLimit(250),
				state = viewModel.commentState(),
				type = InputFieldType.Text,
				label = "",
				testId = "ctrsP-comment-field",
				controller = controller,
				multiline = true,
				onValueChange = listener::updateComment,
			)
		},
		content = {
			val comment = viewModel.commentState().collectAsState().value.text
			Column(modifier = Modifier.padding(vertical = 8.dp)) {
				// Add stays disabled while the comment text is empty, so sendComment is only
				// reachable with some text.
				PrimaryButton(
					modifier = Modifier.testId("ctrsP-comment-validationBTN").fillMaxWidth().padding(bottom = 4.dp),
					state = ButtonState(
						text = stringResource(R.string.generic_actions_add),
						isEnabled = comment.isNotEmpty(),
					),
					onClick = listener::sendComment,
				)
				// The skip choice is offered only when the model allows it.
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
