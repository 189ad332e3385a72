/*
 * Provides the network picker's row content, title and view models to
 * PickerDialogBase<NetworkModel>, a base that also takes a PickerViewModelExtra. Each network is
 * shown by its raw name with a divider below it. A tap hands the dialog and the network to a
 * NetworkSelectLauncher and runs it. One Koin-injected NetworkPickerVM fills presenter, viewModel
 * and viewModelExtra, so that class must implement all three types.
 */
package com.lorravo.core.presentation.dialogs.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialogs.DialogComposeView
import app.model.NetworkModel
import app.picker.PickerDialogBase
import ui.picker.PickerViewModel
import app.picker.PickerViewModelExtra
import app.dialogs2.NetworkPickerRoute
import app.theme.lazyColorScheme
import app.ui.clickableRipple
import common.routeFlow
import app.ui2.interFamily
import app.ui2.textSize15
import app.picker.NetworkPickerVM
import com.norvirio.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NetworkPickerDialog : PickerDialogBase<NetworkModel>() {
    val dialogStyle = routeFlow(NetworkPickerRoute)

    private val pickerViewModel: NetworkPickerVM by viewModel()

    /**
     * Rows are supplied through contentComposable, the slot this base declares, rather than
     * through a header.
     */
    override val contentComposable: @Composable (NetworkModel) -> Unit = { network ->
        val colors = lazyColorScheme.current
        Column(
            modifier = Modifier
                .background(color = colors.backgroundColors.surface.main.base, shape = RectangleShape)
                .clickableRipple {
                    NetworkSelectLauncher(this@NetworkPickerDialog, network)()
                }
        ) {
            // The name is shown as stored, without localization, unlike the gender and
            // location-type labels.
            Text(
                text = network.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily,
                    fontSize = textSize15
                ).copy(color = colors.textColors.content.emphasis)
            )
            Divider(color = colors.borderColors.divider)
        }
    }

    override val presenter: DialogComposeView
        get() = pickerViewModel

    override val title: String
        get() = getFormattedString(resId = R.plurals.vellevik_networks_title, quantity = 1)

    override val viewModel: PickerViewModel<NetworkModel>
        get() = pickerViewModel

    /**
     * This returns the same instance as viewModel and presenter, so state read through any of the
     * three is shared.
     */
    override val viewModelExtra: PickerViewModelExtra
        get() = pickerViewModel
}
