package app.result

/**
 * The app's wrapper around a string resource id; toLocalizedString turns it into text.
 */
class StringResource(val resId: Int)
