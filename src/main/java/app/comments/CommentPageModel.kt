package app.comments

import androidx.compose.runtime.Composable
import text.Text as UiText

/**
 * Supplies what a comment page shows; texts are resolved to strings while composing.
 */
interface CommentPageModel {
	fun getTitle(): UiText
	fun isEditable(): Boolean
	fun isSubmitting(): Boolean
	/**
	 * A null result hides the illustration; otherwise the lambda yields the resource for it and is
	 * called during composition.
	 */
	fun getCountContent(): (@Composable () -> Int)?
	fun getBody(): UiText
}
