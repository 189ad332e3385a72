package app.drawing

/** Runs [block] on the values when none of them is null; otherwise gives null. */
fun <T : Any, R> Array<out T?>.ifNoNulls(block: List<T>.() -> R): R? =
    if (all { it != null }) filterNotNull().block() else null

/** The list itself, or null when it is empty. */
fun <T> List<T>.nullIfEmpty(): List<T>? = ifEmpty { null }

/** The list itself, or null when it is empty. */
fun <T> List<T>.takeIfNotEmpty(): List<T>? = nullIfEmpty()

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
