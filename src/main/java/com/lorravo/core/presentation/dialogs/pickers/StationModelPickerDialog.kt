/*
 * Shows the station models of one manufacturer in a picker dialog. The manufacturer ID comes from
 * the route bundle and is passed to the StationModelLoader when Koin creates it, so the list
 * depends on how the route was opened. Rows show each model's name over a divider, and tapping one
 * hands this dialog and that model to StationModelSelectLauncher. The loader serves as both
 * viewModel and presenter for the PickerDialog base.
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
import common.settingsRouteFlow
import common.textSize15
import app.model.StationModel2
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.picker.PickerDialog
import app.dialogs2.StationModelPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.StationModelLoader

/*
 * Компонент отображения выбора моделей станций
 */
class StationModelPickerDialog : PickerDialog<StationModel2>() {

    val modelOptions = settingsRouteFlow(StationModelPickerRoute)

    /**
     * Resolved lazily from StationModelPickerRoute's arguments; here it is read only to get the
     * manufacturer ID for the loader.
     */
    private val input by routeArgs<StationModelPickerRoute.Bundle>(StationModelPickerRoute)

    /**
     * The first read of viewModel or presenter triggers this lambda, which in turn resolves input,
     * so the route arguments must already be present when the base dialog first uses the loader.
     */
    private val pickerViewModel by viewModel<StationModelLoader> { parametersOf(input.manufacturerID) }

    /**
     * Quantity 1 picks the singular form of the model title plural.
     */
    override val title get() = getFormattedString(R.plurals.vellevik_model_title, 1)

    override val layoutMode: Int get() = 1

    override val viewModel: StationModelLoader get() = pickerViewModel

    /**
     * Returns the same loader as viewModel, so both roles share its state.
     */
    override val presenter get() = pickerViewModel

    /**
     * The click modifier covers the whole Column, padding and divider included, and a new launcher
     * holding this row's model is built on each composition.
     */
    override val header: @Composable (StationModel2) -> Unit = { model ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(
            onClick = StationModelSelectLauncher(this@StationModelPickerDialog, model)
        )
        Column(modifier = modifier) {
            Text(
                text = model.name,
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
