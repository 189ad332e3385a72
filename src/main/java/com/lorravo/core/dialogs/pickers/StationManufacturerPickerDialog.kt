/*
 * Shows a picker dialog over StationManufacturer values, rendering each one as a padded name row
 * above a gray divider. A StationManufacturerPickerPresenter, resolved lazily through Koin, is
 * exposed to the SimpleLazyPickerDialog base as a BasePresenter through ui and as the
 * PickerItemsSource through getItemsSource. Tapping a row passes that manufacturer to
 * onItemSelected.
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
import base.BasePresenter
import com.norvirio.android.R
import dependencies.StationManufacturerPickerDependencies
import di.DependencyProviders
import model.StationManufacturer
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerItemsSource
import picker.SimpleLazyPickerDialog
import presenters.StationManufacturerPickerPresenter
import theme.Fonts
import theme.TextSizes

class StationManufacturerPickerDialog : SimpleLazyPickerDialog<StationManufacturer>() {

    private val dependencyProvider = DependencyProviders.getDependencyProvider(StationManufacturerPickerDependencies)
    private val presenter: StationManufacturerPickerPresenter by viewModel()

    /**
     * The base only sees the BasePresenter type here, so getItemsSource returns the presenter
     * field itself to keep the concrete type.
     */
    override val ui: BasePresenter
        get() = presenter

    /**
     * A clickable Column wraps both the text and the divider, so a tap anywhere in the row selects
     * the item; copy sets the text to opaque black.
     */
    private val itemContent: @Composable (StationManufacturer) -> Unit = { item ->
        Column(modifier = Modifier.clickable { onItemSelected(item) }) {
            Text(
                text = item.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.T1,
                    fontFamily = Fonts.buy_friends_family
                ).copy(color = Color(0xFF000000))
            )
            Divider(
                color = colorResource(id = R.color.dsGray100)
            )
        }
    }

    override fun getContent(): @Composable (StationManufacturer) -> Unit = itemContent

    override fun getTitle(): String {
        // Quantity 1 selects the singular plural form of vellevik_manufacturer_title, and the
        // trailing 1 fills its format argument if the string has one.
        return resources.getQuantityString(R.plurals.vellevik_manufacturer_title, 1, 1)
    }

    override fun getItemsSource(): PickerItemsSource = presenter

    /**
     * Reports a limit of one selected manufacturer to the base dialog.
     */
    override fun getMaxSelection(): Int = 1
}
