/*
 * Shows a picker dialog over PoolAccess values, drawing each one as a padded name row above a gray
 * divider. A PoolAccessPickerPresenter, resolved lazily through Koin, is exposed to the
 * SimpleLazyPickerDialog base as a plain BasePresenter through ui. getItemsSource hands the same
 * instance over as the PickerItemsSource. Tapping a row forwards that PoolAccess to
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
import dependencies.PoolAccessPickerDependencies
import di.DependencyProviders
import model.PoolAccess
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerItemsSource
import picker.SimpleLazyPickerDialog
import presenters.PoolAccessPickerPresenter
import text.StatusCodes as StringResolver
import theme.Fonts
import theme.TextSizes

class PoolAccessPickerDialog : SimpleLazyPickerDialog<PoolAccess>() {

    private val dependencyProvider = DependencyProviders.getDependencyProvider(PoolAccessPickerDependencies)
    private val presenter: PoolAccessPickerPresenter by viewModel()

    /**
     * Only the BasePresenter type is exposed here, so the items source must come from
     * getItemsSource, which returns the presenter field with its concrete type.
     */
    override val ui: BasePresenter
        get() = presenter

    /**
     * The whole Column is clickable, so a tap on the padding or on the divider area selects the
     * item; copy forces the text to opaque black.
     */
    private val itemContent: @Composable (PoolAccess) -> Unit = { item ->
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

    override fun getContent(): @Composable (PoolAccess) -> Unit = itemContent

    override fun getTitle(): String {
        // The title comes from the StatusCodes helper imported as StringResolver, which is given
        // this dialog and the vellevik_access string id instead of the dialog's own getString.
        return StringResolver.getString(this, R.string.vellevik_access)
    }

    override fun getItemsSource(): PickerItemsSource = presenter

    /**
     * Reports a limit of one selected PoolAccess to the base dialog.
     */
    override fun getMaxSelection(): Int = 1
}
