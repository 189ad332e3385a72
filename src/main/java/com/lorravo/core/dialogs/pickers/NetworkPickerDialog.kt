/*
 * Shows a picker dialog over Network values, drawing each one as a padded name row with a gray
 * divider beneath it. A NetworkPickerPresenter, resolved through Koin, backs the dialog as ui and
 * serves as both the items source and the selection handler. Tapping a row passes that Network to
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
import com.norvirio.android.R
import dependencies.NetworkPickerDependencies
import di.DependencyProviders
import model.Network
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import picker.PickerItemsSource
import picker.PickerSelectionHandler
import presenters.NetworkPickerPresenter
import theme.Fonts
import theme.TextSizes

class NetworkPickerDialog : PickerDialog<Network>() {

    private val dependencyProvider = DependencyProviders.getDependencyProvider(NetworkPickerDependencies)
    /**
     * Koin's viewModel delegate resolves this lazily, so ui, getItemsSource and
     * getSelectionHandler all reach the same presenter instance.
     */
    private val presenter: NetworkPickerPresenter by viewModel()

    /**
     * The concrete presenter type lets the getters below return it as both PickerItemsSource and
     * PickerSelectionHandler without a cast.
     */
    override val ui: NetworkPickerPresenter
        get() = presenter

    /**
     * This lambda is built once per dialog and handed out by getContent. The whole Column is
     * clickable, so a tap on the text padding or on the divider area also selects the item.
     */
    private val itemContent: @Composable (Network) -> Unit = { item ->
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

    override fun getContent(): @Composable (Network) -> Unit = itemContent

    override fun getTitle(): String {
        return getString(R.plurals.vellevik_networks_title,1)
    }

    override fun getItemsSource(): PickerItemsSource = ui

    override fun getSelectionHandler(): PickerSelectionHandler = ui
}
