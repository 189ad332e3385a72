package app.ui.components3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory

/** A row of five stars for [rating]; taps on the stars go to onStarClick, taps on the row to onLineClick. */
sealed interface ItemViewModel2 : RatingBarViewModel {
    val isEnabled: Boolean get() = true
    val isLoading: Boolean get() = false
    val onClick get() = onLineClick
    val callback get() = onStarClick

    /** Whole stars of the rating, at most five. */
    fun starCount(): Int = rating.toInt().coerceIn(0, 5)

    /** A half star follows the whole ones when the rest of the rating is at least one half. */
    fun hasHalfStar(): Boolean = starCount() < 5 && rating - starCount() >= 0.5

    fun isEditable(): Boolean = isClickable && onStarClick != null

    fun starStyle(): PaddingValues = PaddingValues(horizontal = 1.dp)

    /** Colours of the filled stars and of the empty ones. */
    @Composable
    fun starColors(): Pair<Color, Color> = ColorSchemeFactory.lazyColorScheme.current.let { it.amber.main to it.gray.x300 }
}

data class StarRatingViewModel(
    override val rating: Double,
    override val onStarClick: ((Double) -> Unit)? = null,
    override val onLineClick: (() -> Unit)? = null,
    override val isClickable: Boolean = onStarClick != null,
    override val reduceAlphaWhenNotClickable: Boolean = false,
    override val starAccessibilityIdentifier: String? = null,
) : ItemViewModel2

/** Stars followed by a label, e.g. the number of reviews. */
data class ContentSlotViewModel(
    override val rating: Double,
    val content: (@Composable () -> AnnotatedString)? = null,
    override val onStarClick: ((Double) -> Unit)? = null,
    override val onLineClick: (() -> Unit)? = null,
    override val isClickable: Boolean = false,
    override val reduceAlphaWhenNotClickable: Boolean = false,
    override val starAccessibilityIdentifier: String? = null,
) : ItemViewModel2

/** Stars with a caption centred below them. */
data class TextItemViewModel(
    override val rating: Double,
    val caption: (() -> AnnotatedString)? = null,
    override val onStarClick: ((Double) -> Unit)? = null,
    override val onLineClick: (() -> Unit)? = null,
    override val isClickable: Boolean = false,
    override val reduceAlphaWhenNotClickable: Boolean = false,
    override val starAccessibilityIdentifier: String? = null,
) : ItemViewModel2

val TitleRatingBarViewModel.caption get() = ratingText
