package lists

/** Replaces the element at [index] with [transform] of it. */
fun <T> MutableList<T>.act(index: Int, transform: (T) -> T) {
    this[index] = transform(this[index])
}
