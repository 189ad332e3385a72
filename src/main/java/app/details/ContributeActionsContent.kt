package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.image.ComposeImageResourceColored
import app.ui.clickableRipple
import app.ui.components3.ChipItemModel
import com.norvirio.android.R
import items.RateItem

/** The contribute actions of the sheet, each on the sheet handler that does it: add a photo, check in, edit the station, share the place. */
@Composable
fun ContributeActionsContent(listener: DetailsActionsListener) {
    Column {
        ContributeRow(R.string.generic_add_photo, R.drawable.design_ic_photo_add, listener::onSharePlaceClick)
        ContributeRow(R.string.generic_actions_checkin, R.drawable.design_ic_flag_out, listener::onReportClick)
        ContributeRow(R.string.generic_actions_edit, R.drawable.design_ic_edit, listener::onEditClick)
        ContributeRow(R.string.generic_actions_share, R.drawable.design_ic_share, listener::onPhotoClick)
    }
}

@Composable
private fun ContributeRow(text: Int, icon: Int, onClick: () -> Unit) = RateItem(
    modifier = Modifier.clickableRipple(onClick = onClick),
    item = ChipItemModel(text = stringResource(text), leadingIcons = listOf(ComposeImageResourceColored(icon, ThemeIconTintColor))),
)
