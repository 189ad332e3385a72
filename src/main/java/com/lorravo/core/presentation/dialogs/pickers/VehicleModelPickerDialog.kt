/*
 * Lists the models of one vehicle brand in a PickerDialog. The brand comes from the
 * VehicleModelPickerRoute bundle and goes to a Koin-provided VehicleModelLoader, which the dialog
 * returns as both viewModel and presenter. Each item is drawn as a row on the theme's primary
 * surface, with its name in Inter at textSize15, 16 dp padding and a divider below. A tap runs a
 * VehicleModelSelectLauncher made for this dialog and that item.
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
import app.model.VehicleModelModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import app.core2.ResourceAccess
import app.dialogs2.VehicleModelPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.VehicleModelLoader
import navigation.routeArgs
import org.koin.core.parameter.parametersOf

/** Picker over the models of the route's brand; a tap hands the row's item to VehicleModelSelectLauncher. */
class VehicleModelPickerDialog : PickerDialog<VehicleModelModel>() {

    val modelState = routeFlow(VehicleModelPickerRoute)

    private val modelArgs = routeArgs<VehicleModelPickerRoute.Bundle>(this, VehicleModelPickerRoute)
    /**
     * The loader is created on first use, so modelArgs.value is read then rather than when the
     * dialog is constructed. The bundle's brand becomes the loader's one Koin parameter.
     */
    private val pickerViewModel by viewModel<VehicleModelLoader> { parametersOf(modelArgs.value.brand) }

    override val title get() = ResourceAccess.getStringRes(this as ResourceAccess, R.string.user_profile_vehicles_model)

    override val layoutMode: Int get() = 1

    /**
     * viewModel and presenter both return this same loader, so the list and the dialog's state
     * share one instance.
     */
    override val viewModel: VehicleModelLoader get() = pickerViewModel

    override val presenter get() = pickerViewModel

    /**
     * Each row's launcher is made with its own item, so a tap passes the model that row shows.
     */
    override val header: @Composable (VehicleModelModel) -> Unit = { item ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(onClick = VehicleModelSelectLauncher(this@VehicleModelPickerDialog, item))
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
