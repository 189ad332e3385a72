package app.ui

import androidx.compose.ui.text.TextStyle

/**
 * State for expandable text; the collapsed view shows at most minimizedMaxLines lines, five by
 * default.
 */
data class UIExpandableTextViewModel(
    val textStyle: TextStyle,
    val text: String,
    val minimizedMaxLines: Int = 5,
)
