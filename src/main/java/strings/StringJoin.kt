package strings

/** The texts one per line. */
fun List<String>.join(): String = joinToString("\n")
