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
import app.model.StationManufacturerModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import app.dialogs2.StationManufacturerPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.ManufacturerDataSource

class StationManufacturerPickerDialog : PickerDialog<StationManufacturerModel>() {

    val manufacturerOptions = routeFlow(StationManufacturerPickerRoute)

    private val pickerViewModel by viewModel<ManufacturerDataSource>()

    /**
     * Quantity 1 selects the singular form of the manufacturer title plural.
     */
    override val title get() = getFormattedString(R.plurals.vellevik_manufacturer_title, 1)

    override val layoutMode: Int get() = 1

    override val viewModel: ManufacturerDataSource get() = pickerViewModel

    /**
     * Same object as viewModel, so the base sees one source in both roles.
     */
    override val presenter get() = pickerViewModel

    /**
     * The background goes under the click modifier, and both sit on the whole Column, so a tap
     * anywhere in the row, padding included, reaches the launcher for that manufacturer.
     */
    override val header: @Composable (StationManufacturerModel) -> Unit = { manufacturer ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(
            onClick = ManufacturerSelectLauncher(this@StationManufacturerPickerDialog, manufacturer)
        )
        Column(modifier = modifier) {
            Text(
                text = manufacturer.name,
                style = TextStyle(
                    fontSize = textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.text.body.primary),
                modifier = Modifier.padding(16.dp)
            )
            // Drawn inside the clickable Column below the text, so each row this lambda draws ends
            // with a rule in the theme's ruler colour.
            Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
        }
    }
}
