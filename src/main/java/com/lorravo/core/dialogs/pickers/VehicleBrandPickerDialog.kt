/*
 * Shows a picker of VehicleBrand entries, each drawn by its name as a clickable row with a
 * divider; a tap passes that entry to onItemSelected. Koin supplies the view model without
 * parameters, and the title comes from a string resource.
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
import domain.VehicleBrand
import navigation.screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import text.StatusCodes as StringResolver
import app.dialogs2.VehicleBrandPickerRoute
import theme.TextSizes
import theme.defaultFontFamily
import viewmodels.VehicleBrandPickerViewModel

class VehicleBrandPickerDialog : PickerDialog<VehicleBrand>() {

    private val brandState by screen(VehicleBrandPickerRoute)
    /**
     * Resolved lazily by Koin on first access. createViewModel and getViewModel both return this
     * one instance, so they share state.
     */
    private val pickerViewModel by viewModel<VehicleBrandPickerViewModel>()

    override val content: @Composable (VehicleBrand) -> Unit = { currentEntry ->
        Column(
            modifier = Modifier.clickable { onItemSelected(currentEntry) },
        ) {
            // The brand name uses the theme size and font family, and copy then overrides its
            // color with opaque black.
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
     * The title is resolved through StringResolver, the alias for text.StatusCodes, with this
     * dialog passed as the first argument.
     */
    override fun getTitle() = StringResolver.getString(this, R.string.user_profile_vehicles_brand)
    override fun getViewModel() = pickerViewModel
    override fun getLayoutId() = 1
}
