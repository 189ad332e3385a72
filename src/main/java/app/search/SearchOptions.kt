package app.search

/** One page of a search: at most limit results, starting after offset. */
data class SearchOptions(val limit: Int, val offset: Int)
