package app.drawing

/** The text without its control characters (line breaks stay). */
fun String.sanitize(): String = filter { it == '\n' || !it.isISOControl() }
