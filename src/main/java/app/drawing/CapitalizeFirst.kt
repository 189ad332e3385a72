package app.drawing

/** The text with its first character in title case. */
fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase() }
