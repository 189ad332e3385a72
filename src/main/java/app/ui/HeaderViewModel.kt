package app.ui

/**
 * What Header shows: the title, cut after [maxLines] lines.
 */
data class HeaderViewModel(
    val title: String,
    val maxLines: Int = 1,
)
