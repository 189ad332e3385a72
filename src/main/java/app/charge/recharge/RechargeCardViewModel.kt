/*
 * Inputs for RechargeCard; circleColor and status are composable lambdas evaluated inside the
 * card, and padding insets the image horizontally within its circle block.
 */
package app.charge.recharge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.image.ComposeImage
import text.FormatText

data class RechargeCardViewModel(
    val padding: Dp,
    val circleColor: @Composable () -> Color,
    val image: ComposeImage,
    val title: FormatText,
    val status: @Composable () -> Unit,
    val onClick: () -> Unit,
)
