/*
 * Holds a titled rating line: the rating value, optional rating text, an underline flag, and click
 * callbacks for the line, the stars and a helper.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString as TextContent

data class TitleRatingBarViewModel(
    override val rating: Double,
    val ratingText: (@Composable () -> TextContent)? = null,
    val shouldUnderlineRate: Boolean = false,
    override val onLineClick: (() -> Unit)? = null,
    override val onStarClick: ((Double) -> Unit)? = null,
    val clickable: Boolean = true,
    override val reduceAlphaWhenNotClickable: Boolean = false,
    override val starAccessibilityIdentifier: String? = null,
    val title: String,
    val onHelperClick: (() -> Unit)? = null,
) : ItemViewModel2 {
    /**
     * Forwards the constructor's clickable flag, which defaults to true.
     */
    override val isClickable: Boolean
        get() = clickable
}
