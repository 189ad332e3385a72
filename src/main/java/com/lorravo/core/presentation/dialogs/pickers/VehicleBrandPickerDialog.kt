/*
 * Lists vehicle brands in a PickerDialog backed by a Koin-provided VehicleBrandLoader, which the
 * dialog returns as both its viewModel and its presenter. The header draws each item as a row on
 * the theme's primary surface: the name in Inter at textSize15 with 16 dp padding, then a divider
 * in the ruler color. Tapping a row runs a VehicleBrandSelectLauncher made for this dialog and
 * that row's item. The title is a string resource read through ResourceAccess.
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
import com.norvirio.android.R
import common.interFamily
import common.routeFlow
import common.textSize15
import app.model.VehicleBrandModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import app.core2.ResourceAccess
import app.dialogs2.VehicleBrandPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.VehicleBrandLoader

/** Picker over the vehicle brands; a tap hands the row's item to VehicleBrandSelectLauncher. */
class VehicleBrandPickerDialog : PickerDialog<VehicleBrandModel>() {

    val brandState = routeFlow(VehicleBrandPickerRoute)
    private val pickerViewModel by viewModel<VehicleBrandLoader>()

    override val title get() = ResourceAccess.getStringRes(this as ResourceAccess, R.string.user_profile_vehicles_brand)

    override val layoutMode: Int get() = 1

    /**
     * viewModel and presenter both return this one lazily created loader, so the picker's list and
     * the dialog's state come from the same instance.
     */
    override val viewModel: VehicleBrandLoader get() = pickerViewModel

    override val presenter get() = pickerViewModel

    /**
     * Each row builds its own launcher with its item, so a tap passes exactly the brand that row
     * shows.
     */
    override val header: @Composable (VehicleBrandModel) -> Unit = { item ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(onClick = VehicleBrandSelectLauncher(this@VehicleBrandPickerDialog, item))
        Column(modifier = modifier) {
            Text(
                text = item.name,
                style = TextStyle(
                    fontSize = textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.text.body.primary),
                modifier = Modifier.padding(16.dp)
            )
            Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
        }
    }
}
