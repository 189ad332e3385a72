package app.comments

import androidx.compose.runtime.Composable
import text.Text as UiText

/**
 * Supplies what a comment page shows; texts are resolved to strings while composing.
 */
interface CommentPageModel {
	val title: UiText
	val isEditable: Boolean
	val isSubmitting: Boolean
	/**
	 * A null value hides the illustration; otherwise the lambda yields the resource for it and is
	 * called during composition.
	 */
	val countContent: (@Composable () -> Int)?
	val body: UiText
}
