package app.ui.components3

/**
 * A rating shown as stars: tapping the line or a star reports through the callbacks, when set.
 */
interface RatingBarViewModel {
    val rating: Double
    val onLineClick: (() -> Unit)?
    val onStarClick: ((Double) -> Unit)?
    val reduceAlphaWhenNotClickable: Boolean
    val starAccessibilityIdentifier: String?
    val isClickable: Boolean
}
