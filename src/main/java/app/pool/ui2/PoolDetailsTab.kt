package app.pool.ui2

/**
 * The four pages of the pool details pager, in chip order: page index = ordinal.
 */
enum class PoolDetailsTab {
    Details,
    Connectors,
    Reviews,
    Support;

    companion object {
        /** Maps a pager page index to its tab; an index outside the pages has no tab. */
        val pageToTab: Map<Int, PoolDetailsTab> = entries.associateBy { it.ordinal }

        fun tabCount(): Int = entries.size
    }
}
