package com.lorravo.androcket_extensions

/*
 * String helpers of the maker's androcket extensions library (not published), written from the
 * app's calls.
 */
object StringExtensions {
    /** The text, or null when it is blank. */
    @JvmStatic fun nonBlankOrNull(text: String): String? = text.takeIf { it.isNotBlank() }
}
