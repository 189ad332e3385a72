package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Badge shown on a stop row: the connector icon at url and its label text, built when drawn.
 */
class RouteIconItem(
    val url: String?,
    val content: @Composable () -> AnnotatedString,
)
