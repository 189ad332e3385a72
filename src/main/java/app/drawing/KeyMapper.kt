package app.drawing

// Adapts a one-argument function to an indexed one, ignoring the index
internal class KeyMapper(private val block: (String) -> Any?) : (Int, String) -> Any? {
    /**
     * The index is ignored, so equal strings always map to equal results.
     */
    override fun invoke(index: Int, s: String): Any? = block(s)
}
