package app.route.rating

class ListItemLookup(
    private val items: List<*>
) : (Int) -> Any? {
    // All items share one content type; the item is only read by index.
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list, even though the result
        // is always null.
        items[index]
        return null
    }
}
