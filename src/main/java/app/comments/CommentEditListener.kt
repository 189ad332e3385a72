/*
 * Adds the text edit, skip and send actions that CommentEditor wires to its field and buttons.
 */
package app.comments

interface CommentEditListener : CommentListener {
	fun updateComment(value: String)
	fun skipComment()
	fun sendComment()
}
