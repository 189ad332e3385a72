/*
 * Shows a picker dialog of CurrentType items, each drawn as a clickable row with the item's name
 * above a grey divider. The view model is resolved from Koin under the CurrentTypePickerViewModel
 * alias. A click dismisses the dialog through dismissWithAction, and the action runs
 * item.onSelect() with the route's listener as the receiver scope.
 */
package com.lorravo.core.dialogs.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialogs.DialogComposeView
import app.dialogs2.CurrentTypePickerRoute
import app.ui2.interFamily as appFontFamily
import app.ui2.textSize15
import com.norvirio.android.R
import common.routeFlow
import model.CurrentType
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import ui.picker.PickerViewModel
import app.picker.TariffDataSource as CurrentTypePickerViewModel

class CurrentTypePickerDialog : PickerDialog<CurrentType>() {

    /**
     * The same view model serves as the dialog's picker view model and as its presenter, so both
     * overrides return this one instance.
     */
    override val viewModel: PickerViewModel<CurrentType> by viewModel<CurrentTypePickerViewModel>()

    /** The listener of the route, read on first use. */
    private val listener = routeFlow(CurrentTypePickerRoute)

    /**
     * Inside the click action, listener.value is cast to CurrentTypePickerListener. If the route
     * holds a value of any other type, the cast throws ClassCastException when a row is tapped.
     */
    override val header =
        @Composable { item: CurrentType ->
            Column(
                modifier = Modifier
                    .clickable { dismissWithAction { with(listener.value as CurrentTypePickerRoute.CurrentTypePickerListener) { item.onSelect() } } }
            ) {
                // The name has 16dp padding on every side. The style is copied with opaque black,
                // which fixes the text colour.
                Text(
                    text = item.name,
                    Modifier.padding(16.dp),
                    style = TextStyle(
                        fontSize = textSize15,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    ).copy(color = Color(0xFF000000))
                )

                Divider(color = colorResource(R.color.dsGray100))
            }
        }

    /**
     * This getter runs again on each access and resolves the plural resource with a count of 1.
     */
    override val title: String
        get() = getFormattedString(R.plurals.vellevik_current_types_title, 1)

    override val layoutMode: Int = 1

    override val presenter: DialogComposeView get() = viewModel
}
