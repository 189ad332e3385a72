/*
 * Binds a fixed index to a callback and passes that index on each invocation.
 */
package app.route.rating

class IndexedClickAction(
    private val index: Int,
    private val onSelect: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
