package l10

/**
 * The app's wrapper around a string resource id (R8 kept only the short name); toLocalizedString
 * turns it into text.
 */
class a_2(val a: Int)
