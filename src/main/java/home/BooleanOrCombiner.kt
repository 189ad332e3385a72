/*
 * Returns the first value when it is non-null, otherwise the second.
 */
package home

object BooleanOrCombiner : (Boolean?, Boolean) -> Boolean {
    override fun invoke(a: Boolean?, fromListeners: Boolean): Boolean {
        return a ?: fromListeners
    }
}
