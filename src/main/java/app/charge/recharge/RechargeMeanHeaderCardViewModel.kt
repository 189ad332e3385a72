/*
 * Holds the card text and two composable color lambdas that RechargeMeanHeaderCard calls when
 * drawing.
 */
package app.charge.recharge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class RechargeMeanHeaderCardViewModel(
    val backgroundColor: @Composable () -> Color,
    val textColor: @Composable () -> Color,
    val text: String,
)
