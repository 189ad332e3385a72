/*
 * Shows a column of two tappable chips that forward taps to the details listener: one copies the
 * address, the other copies the coordinates.
 */
package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvirio.android.R
import app.ui.components3.ChipItemModel
import app.compose.image.ComposeImageResourceColored
import items.RateItem
import app.ui.clickableRipple

@Composable
fun ActionButtonsContent(listener: DetailsActionsListener) {
    Column {
        // The address chip is passed isSelected = true. The coordinates chip below leaves
        // selection at the model's default and is tinted with the outline colour.
        RateItem(
            modifier = Modifier.clickableRipple(onClick = listener::onCopyAddressClick),
            item = ChipItemModel(
                text = stringResource(R.string.generic_actions_copy_address),
                isSelected = true,
                leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_duplicate_out, DuplicateIconTint))
            )
        )
        RateItem(
            modifier = Modifier.clickableRipple(onClick = listener::onCopyCoordinatesClick),
            item = ChipItemModel(
                text = stringResource(R.string.generic_actions_copy_coordinates),
                leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_flag_out, ThemeOutlineColor))
            )
        )
    }
}
