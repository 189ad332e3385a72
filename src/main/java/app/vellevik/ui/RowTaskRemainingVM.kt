/*
 * Holds one tappable row made of a title and a chip, plus the count that decides whether the row
 * is shown.
 */
package app.vellevik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SecondaryActionButton
import app.ui.components3.ChipViewModel
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple

data class RowTaskRemainingVM(
    val title: String,
    val chipViewModel: ChipViewModel,
    val onClick: () -> Unit,
    val number: Int
) {
    /**
     * This is computed once when the object is built. A number of 0 gives false, and the list
     * filter then hides the row.
     */
    val hasNumber = number > 0

    @Composable
    fun Content() {
        // The click modifier comes before the padding, so the 16dp padding is part of the tappable
        // area.
        Row(
            modifier = Modifier
                .clickableRipple(onClick = onClick)
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = ColorSchemeFactory.getColorScheme().getGray().textColor,
                fontSize = 15.sp,
            )
            SecondaryActionButton(viewModel = chipViewModel)
        }
    }
}
