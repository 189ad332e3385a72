package app.ui

import androidx.compose.ui.text.TextStyle

/**
 * State for expandable text; the collapsed view shows at most minimizedMaxLines lines, five by
 * default.
 */
data class UIExpandableTextViewModel(
    val textStyle: TextStyle,
    val expandedText: String,
    val minimizedMaxLines: Int = 5,
) {
    val text: String get() = expandedText
}

/** The name the comment screens build it under. */
typealias ExpandableTextViewModel = UIExpandableTextViewModel
