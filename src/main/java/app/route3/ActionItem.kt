package app.route3

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage

/**
 * One button of a stop's action sheet: what it does, its label, the colour of its label and its
 * icon.
 */
class ActionItem(
    val type: ActionType,
    @StringRes val labelRes: Int,
    val tintFactory: @Composable () -> Color,
    val iconFactory: ComposeImage,
) {
    enum class ActionType {
        GPS,
        PoolDetails,
        EditStep,
        DeleteStep,
        SelectAsStep,
    }
}
