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
import base.BaseViewModel
import com.norvirio.android.R
import items.CurrentTypeItems
import model.CurrentType
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import picker.Query
import theme.FontSizes
import theme.appFontFamily
import utils.lazyProvider
import viewmodels.CurrentTypePickerViewModel

class CurrentTypePickerDialog : PickerDialog<CurrentType>() {

    /**
     * The same view model serves as the dialog's BaseViewModel and as its Query provider, so both
     * overrides below return this one instance.
     */
    private val viewModel by viewModel<CurrentTypePickerViewModel>()

    /**
     * Delegated lazily, so the CurrentTypeItems provider is only built on first access of
     * itemProvider.
     */
    private val itemProvider by lazyProvider(CurrentTypeItems)

    override val content =
        @Composable { item: CurrentType ->
            Column(
                modifier = Modifier
                    .clickable { onItemSelected(item) }
            ) {
                Text(
                    text = item.title,
                    Modifier.padding(16.dp),
                    style = TextStyle(
                        fontSize = FontSizes.body,
                        fontWeight = FontWeight.T1,
                        fontFamily = appFontFamily
                    ).copy(color = Color(0xFF000000))
                )

                // A divider closes every row, so the last item also ends with one.
                Divider(color = colorResource(R.color.dsGray100))
            }
        }

    override val title: String
        get() = getString(R.plurals.vellevik_current_types_title, 1)

    /**
     * Set to 1 here; the location type picker uses 3 for its taller icon rows.
     */
    override val snapHalfCount: Int = 1

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getQueryProvider(): Query = viewModel
}
