package com.lorravo.core.dialogs.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import components.CoilAsyncImage
import injection.lazyModule
import models.ConnectorType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.FullDialog
import picker.PickerContract
import presentation.Presenter
import theme.Dimens
import theme.Fonts
import viewmodels.ConnectorTypePickerViewModel

/**
 * Picker dialog for connector types, showing each type as a centred logo above its name.
 */
internal class ConnectorTypePickerDialog : FullDialog<ConnectorType>() {

    private val pickerModule = lazyModule {
        viewModel { ConnectorTypePickerViewModel() }
    }

    /**
     * One view model instance backs presenter and picker; both getters return it, so they never
     * diverge.
     */
    private val pickerViewModel by viewModel<ConnectorTypePickerViewModel>()

    override val presenter: Presenter
        get() = pickerViewModel

    override val picker: PickerContract
        get() = pickerViewModel

    override val title: String
        get() = getQuantityString(R.plurals.vellevik_connector_types_title, 1)

    /**
     * Mode 3 is the only value among these pickers that differs from 1, so this picker's selection
     * behaviour is set apart from the state and country pickers.
     */
    override val selectionMode: Int
        get() = 3

    override val content: @Composable (ConnectorType) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    pickerViewModel.onItemClicked(it)
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is loaded from a URL at a fixed 40dp size, so rows keep the same height
                // while images are still loading.
                CoilAsyncImage(
                    url = it.logo,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(40.dp)
                )

                Text(
                    text = it.name,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = Dimens.fontSizeMedium,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Fonts.primary
                    ).copy(color = Color(0xFF000000))
                )
            }
        }
    }
}
