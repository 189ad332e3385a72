package pools

/** The pool a list row opens: its id and the name its details screen is titled with. */
data class PoolPreview(val id: String, val name: String)
