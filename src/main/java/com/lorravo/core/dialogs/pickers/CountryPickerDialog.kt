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
import com.norvirio.android.R
import app.dialogs2.CountryPickerRoute
import app.model.CountryModel as Country
import app.picker.CountryPickerVM as CountryPickerViewModel
import app.picker.PickerDialogBase
import app.picker.PickerViewModelExtra
import app.ui2.interFamily
import app.ui2.textSize15
import common.routeFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerViewModel

/**
 * Country picker, whose list follows the search query of its view model.
 */
internal class CountryPickerDialog : PickerDialogBase<Country>() {

    private val listener = routeFlow(CountryPickerRoute)

    override val title: String
        get() = getFormattedString(R.plurals.vellevik_country_title, 1)

    override val layoutMode: Int
        get() = 1

    /**
     * The view model is assigned directly to presenter, and the picker and its query reuse that
     * same instance.
     */
    override val presenter by viewModel<CountryPickerViewModel>()

    override val viewModel: PickerViewModel<Country>
        get() = presenter

    /**
     * The search query is held by the same view model.
     */
    override val viewModelExtra: PickerViewModelExtra
        get() = presenter

    override val contentComposable: @Composable (Country) -> Unit = {
        Column(
            modifier = Modifier.clickable {
                // Closes the dialog, then hands the country to the listener of the route.
                dismissWithAction { with(listener.value as CountryPickerRoute.CountryPickerListener) { it.onSelect() } }
            }
        ) {
            Text(
                text = it.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = textSize15,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFamily
                ).copy(color = Color(0xFF000000))
            )

            Divider(color = colorResource(R.color.dsGray100))
        }
    }
}
