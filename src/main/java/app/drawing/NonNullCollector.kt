package app.drawing

// Adds each non-null result of transform to results
internal class NonNullCollector(
    private val results: ArrayList<Any>,
    private val transform: (String) -> Any?,
) : (String) -> Boolean? {
    /**
     * Returns null and adds nothing when transform gives null. Otherwise it returns what add
     * returns.
     */
    override fun invoke(item: String): Boolean? = transform(item)?.let(results::add)
}
