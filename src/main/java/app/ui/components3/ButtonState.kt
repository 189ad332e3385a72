package app.ui.components3

import app.compose.image.ComposeImage

/**
 * What a button shows: its label, an optional icon, whether it is loading or enabled, and its size.
 */
data class ButtonState(
    val text: String? = null,
    val icon: ComposeImage? = null,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
    val size: Size = Size.Normal,
) {
    enum class Size { Normal, Small }
}
