/*
 * Shows a picker dialog of Gender items as clickable text rows separated by grey dividers. Each
 * tap passes the item to onItemSelected, inherited from PickerDialog. One Koin-provided
 * GenderPickerViewModel is returned as both the dialog's BaseViewModel and its Query, so that type
 * must implement both.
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
import base.BaseViewModel
import com.norvirio.android.R
import items.GenderItems
import model.Gender
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import picker.Query
import theme.FontSizes
import theme.appFontFamily
import utils.lazyProvider
import viewmodels.GenderPickerViewModel

class GenderPickerDialog : PickerDialog<Gender>() {

    private val viewModel by viewModel<GenderPickerViewModel>()

    private val itemProvider by lazyProvider(GenderItems)

    override val content =
        @Composable { item: Gender ->
            Column(
                modifier = Modifier
                    .clickable { onItemSelected(item) }
            ) {
                // The title has 16dp padding on every side. The copied style sets the colour to
                // opaque black on top of the theme's size and weight.
                Text(
                    text = item.title,
                    Modifier.padding(16.dp),
                    style = TextStyle(
                        fontSize = FontSizes.body,
                        fontWeight = FontWeight.T1,
                        fontFamily = appFontFamily
                    ).copy(color = Color(0xFF000000))
                )

                Divider(color = colorResource(R.color.dsGray100))
            }
        }

    /**
     * This getter resolves the plural resource with a count of 1 each time the title is read.
     */
    override val title: String
        get() = getString(R.plurals.vellevik_genders_title, 1)

    override val snapHalfCount: Int = 1

    /**
     * Koin's viewModel delegate is lazy, so both getters create the instance on first call and
     * then return the same one.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun getQueryProvider(): Query = viewModel
}
