package pass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components3.ChipItemModel
import app.ui.screens.Route
import com.norvirio.android.R
import refund.RefundToggleModel

/** The home charges refund row: its title, whether the refund is on, and a tap that opens the refund settings. */
@Composable
fun RefundStatus(state: RefundToggleModel, onClick: () -> Unit) = Column {
    Route(viewModel = ChipItemModel(text = stringResource(R.string.refund_home_charges_title), chevronTrailingIcon = true), onClick = onClick)
    Text(
        stringResource(if (state.isEnabled) R.string.refund_home_charges_status_enabled else R.string.refund_home_charges_status_disabled),
        Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
    )
}
