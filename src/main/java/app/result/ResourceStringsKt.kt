/*
 * Looks up a StringResource's text through the application held by AppContextHolder.
 */
package app.result

fun StringResource.toLocalizedString(): String {
	return AppContextHolder.application.resources.getString(
		resId
	)
}
