package util

/** Replaces the item at [index] with [transform] applied to it. */
fun <T> MutableList<T>.applySet(index: Int, transform: T.() -> T) {
    this[index] = this[index].transform()
}
