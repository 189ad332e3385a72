/*
 * Its message joins the title and content with a newline, or is the content alone when there is no
 * title.
 */
package app.result

data class IconTitleContentUserError(
	override val cause: Throwable,
	val icon: AlertType,
	val title: String?,
	val content: String
) : UiError() {
	override val message: String?
		get() = if (title != null) "$title\n$content" else content
}
