/*
 * Shows a picker dialog of LocationType items where each cell is a full-width clickable box
 * holding a 40dp icon centred above the item's title. A tap anywhere in the cell passes the item
 * to onItemSelected. One Koin-provided LocationTypePickerViewModel serves as both the dialog's
 * BaseViewModel and its Query, so its type must implement both.
 */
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
import base.BaseViewModel
import com.norvirio.android.R
import components.IconImage
import image.ImageSource
import items.LocationTypeItems
import model.LocationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import picker.Query
import theme.FontSizes
import theme.appFontFamily
import utils.lazyProvider
import viewmodels.LocationTypePickerViewModel

class LocationTypePickerDialog : PickerDialog<LocationType>() {

    private val viewModel by viewModel<LocationTypePickerViewModel>()

    private val itemProvider by lazyProvider(LocationTypeItems)

    /**
     * The click handler sits on the outer Box, which fills the full width. The whole cell
     * therefore reacts to taps, including the empty space beside the icon and text.
     */
    override val content =
        @Composable { item: LocationType ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .clickable { onItemSelected(item) },
                contentAlignment = Alignment.Center
            ) {
                // The column centres the icon and the title horizontally and stacks them one above
                // the other.
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding is applied before size, so the 40dp icon takes 16 + 40 + 16 = 72dp
                    // square in the layout.
                    IconImage(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(40.dp),
                        image = ImageSource(item.icon)
                    )

                    // The title gets no top padding because the icon's 16dp bottom padding already
                    // separates them. The copied style is opaque black, and the text is centred
                    // under the icon.
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        text = item.title,
                        style = TextStyle(
                            fontSize = FontSizes.body,
                            fontWeight = FontWeight.T1,
                            fontFamily = appFontFamily
                        ).copy(color = Color(0xFF000000)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    /**
     * This getter resolves the plural resource with a count of 1 on every read of the title.
     */
    override val title: String
        get() = getString(R.plurals.vellevik_location_type_title, 1)

    override val snapHalfCount: Int = 3

    /**
     * Both getters return the same lazily created view model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun getQueryProvider(): Query = viewModel
}
