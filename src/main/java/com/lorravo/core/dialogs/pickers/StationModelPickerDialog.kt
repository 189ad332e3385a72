/*
 * Shows a picker of StationModel entries, each drawn as a clickable row with its name and a
 * divider. Tapping a row hands that entry to onItemSelected. The view model is built from the
 * StationModelPickerRoute arguments, so those arguments must be readable when the view model is
 * first requested.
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
import models.StationModel
import navigation.routeArgs
import navigation.screenWithArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import picker.PickerDialog
import app.dialogs2.StationModelPickerRoute
import theme.TextSizes
import theme.defaultFontFamily
import viewmodels.StationModelPickerViewModel

class StationModelPickerDialog : PickerDialog<StationModel>() {

    private val modelState by screenWithArgs(StationModelPickerRoute)
    private val modelArgs by routeArgs(this, StationModelPickerRoute)
    /**
     * Koin creates this lazily on first access and passes modelArgs.parameter as the definition
     * parameter; createViewModel and getViewModel both return this same instance.
     */
    private val pickerViewModel by viewModel<StationModelPickerViewModel> {
        parametersOf(
            modelArgs.parameter
        )
    }

    /**
     * Each entry sits in one Column, so the whole row, text and divider together, is the click
     * target.
     */
    override val content: @Composable (StationModel) -> Unit = { currentEntry ->
        Column(
            modifier = Modifier.clickable { onItemSelected(currentEntry) },
        ) {
            // The style starts from the theme size and font family, and copy then sets the color
            // to opaque black.
            Text(
                text = currentEntry.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = TextSizes.regular,
                    fontWeight = FontWeight.T1,
                    fontFamily = defaultFontFamily,
                ).copy(color = Color(0xFF000000)),
            )
            Divider(color = colorResource(R.color.dsGray100))
        }
    }

    override fun createViewModel() = pickerViewModel
    /**
     * Quantity 1 selects the singular form of the plural title resource.
     */
    override fun getTitle() = getQuantityString(R.plurals.vellevik_model_title, 1)
    override fun getViewModel() = pickerViewModel
    override fun getLayoutId() = 1
}
