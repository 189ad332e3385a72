package app.result

import l10.a_2

/**
 * Needs AppContextHolder.application to be set first, and the text follows the current resource
 * locale.
 */
fun a_2.toLocalizedString(): String {
	return AppContextHolder.application.resources.getString(
		a
	)
}
