/*
 * Draws the vehicle picker list from a TelreFenViewState and routes taps to a TelreFenNavigator.
 * VehiclePickerContent reads the charges and hasError flows and turns each vehicle into a selector
 * row. It passes the rows to CommentList after an optional PHEV notice and the add button. The add
 * button reads the events flow to set whether it is enabled.
 */
package app.telrefen.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chargepicker.drawVehicleSelector
import app.comments.CommentList
import app.compose.image.ComposeImageResourceColored
import app.converters.trueOrNull
import app.feedback.card.PrimaryButton
import androidx.compose.ui.res.stringResource
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.ui.rememberScope
import com.norvirio.android.R

@Composable
internal fun VehiclePickerContent(
    viewModel: TelreFenViewState,
    listener: TelreFenNavigator
) {
    val hasVehicle by viewModel.hasError.rememberScope()

    // Tapping a row calls showCharge with the tapped item's get value.
    val items: List<@Composable () -> Unit> = viewModel.charges.rememberScope().value
        .map { item ->
            @Composable { drawVehicleSelector(item) { listener.showCharge(it.get) } }
        }

    // The PHEV notice is only listed when the flag is set; the add button always comes next.
    val prependItems: List<@Composable () -> Unit> = listOfNotNull(
        if (hasVehicle.trueOrNull() != null) {
            SyvoRoComposables.phevInfoContent
        } else {
            null
        },
        @Composable { addVehicleButton(viewModel, listener) }
    )

    // Final order is the PHEV notice (if shown), then the add button, then one row per vehicle in
    // charges order.
    CommentList(
        viewModel = viewModel,
        listener = listener,
        items = prependItems + items
    )
}

@Composable
internal fun addVehicleButton(
    viewModel: TelreFenViewState,
    listener: TelreFenNavigator
) {
    // The events flag is negated for enabled, so the button is disabled while events is true.
    val isSubmitting by viewModel.events.rememberScope()
    // Clicking only calls the navigator's dismiss and does not start the add-vehicle flow itself.
    PrimaryButton(
        modifier = Modifier.padding(top = 16.dp),
        state = ButtonState(
            text = stringResource(R.string.generic_add_vehicle),
            icon = ComposeImageResourceColored(
                R.drawable.design_ic_plus,
                { ColorSchemeFactory.lazyColorScheme.current.colors.iconTint }
            ),
            enabled = !isSubmitting
        ),
        onClick = listener::dismiss
    )
}
