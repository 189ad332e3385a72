/*
 * Shows administrative states as a one-column list of tappable rows inside a full dialog, each row
 * being a name above a divider. The dialog builds its own lazy Koin module and forces it during
 * construction. It then resolves one view model that serves as both presenter and picker. A tap
 * goes straight to that view model, and the dialog does not close itself.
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
import injection.lazyModule
import models.AdministrativeState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.FullDialog
import picker.PickerContract
import presentation.Presenter
import theme.Dimens
import theme.Fonts
import viewmodels.AdministrativeStatePickerViewModel

internal class AdministrativeStatePickerDialog : FullDialog<AdministrativeState>() {

    /**
     * Koin module that binds the view model this dialog resolves, loaded when the dialog is made;
     * the dialog itself must not construct the view model directly.
     */
    private val pickerModule = lazyModule {
        viewModel { AdministrativeStatePickerViewModel() }
    }

    /**
     * Reading value builds the lazy module during construction, before the first access to the
     * lazily resolved pickerViewModel below.
     */
    init { pickerModule.value }

    override val title: String
        get() = getQuantityString(R.plurals.vellevik_state_title, 1)

    override val selectionMode: Int
        get() = 1

    private val pickerViewModel by viewModel<AdministrativeStatePickerViewModel>()

    /**
     * presenter and picker return the same instance, so what is shown and what is selected go
     * through one object.
     */
    override val presenter: Presenter
        get() = pickerViewModel

    override val picker: PickerContract
        get() = pickerViewModel

    override val content: @Composable (AdministrativeState) -> Unit = {
        Column(
            modifier = Modifier.clickable {
                // The row only passes its state to the view model, and nothing in this handler
                // dismisses the dialog.
                pickerViewModel.onItemClicked(it)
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
