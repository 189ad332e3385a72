package app.ui

/**
 * Singleton entry meaning no status view; the fixed toString keeps logs readable.
 */
internal data object ComposeStatusViewNothing : ListEntry {
    override fun toString(): String = "ComposeStatusViewNothing"
}

/** The status that shows nothing, under the name the view models use. */
internal typealias StatusViewNothing = ComposeStatusViewNothing
