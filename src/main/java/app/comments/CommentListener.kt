/*
 * Callbacks that CommentList invokes from its top bar's close and submit icons.
 */
package app.comments

interface CommentListener {
	fun onDismissed()
	fun onSubmitted()
}
