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
import injection.lazyModule
import models.Country
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.CurrentLocationDialog
import picker.CurrentLocationViewContract
import picker.PickerContract
import theme.Dimens
import theme.Fonts
import viewmodels.CountryPickerViewModel

/**
 * Country picker built on the current-location dialog, which also takes a location filter.
 */
internal class CountryPickerDialog : CurrentLocationDialog<Country>() {

    private val pickerModule = lazyModule {
        viewModel { CountryPickerViewModel() }
    }

    override val title: String
        get() = getQuantityString(R.plurals.vellevik_country_title, 1)

    override val selectionMode: Int
        get() = 1

    /**
     * The view model is assigned directly to presenter, and picker and filter reuse that same
     * instance.
     */
    override val presenter by viewModel<CountryPickerViewModel>()

    override val picker: PickerContract
        get() = presenter

    /**
     * The filter is nullable in the base type, but here it is always this view model.
     */
    override val filter: CurrentLocationViewContract.View?
        get() = presenter

    override val content: @Composable (Country) -> Unit = {
        Column(
            modifier = Modifier.clickable {
                // Selection is delegated to the view model, like the other pickers, so mode 1
                // handling is shared.
                presenter.onItemClicked(it)
            }
        ) {
            Text(
                text = it.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = Dimens.fontSizeMedium,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.primary
                ).copy(color = Color(0xFF000000))
            )

            Divider(color = colorResource(R.color.dsGray100))
        }
    }
}
