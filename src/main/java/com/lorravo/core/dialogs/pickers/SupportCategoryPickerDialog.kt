/*
 * Shows a picker of SupportCategory entries, each drawn by its label as a clickable row with a
 * divider; a tap passes that entry to onItemSelected. The view model comes from Koin with no
 * parameters, and both createViewModel and getViewModel return it. The title is a plain string
 * resource.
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
import domain.SupportCategory
import navigation.screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerDialog
import text.StatusCodes as StringResolver
import app.dialogs2.SupportCategoryPickerRoute
import theme.TextSizes
import theme.defaultFontFamily
import viewmodels.SupportCategoryPickerViewModel

class SupportCategoryPickerDialog : PickerDialog<SupportCategory>() {

    private val categoryState by screen(SupportCategoryPickerRoute)
    private val pickerViewModel by viewModel<SupportCategoryPickerViewModel>()

    /**
     * The clickable Column wraps both the label and the divider, so the whole row reacts to a tap.
     */
    override val content: @Composable (SupportCategory) -> Unit = { currentEntry ->
        Column(
            modifier = Modifier.clickable { onItemSelected(currentEntry) },
        ) {
            // The label takes the theme size and font family, and copy then fixes its color to
            // opaque black. The divider below it uses the dsGray100 color resource.
            Text(
                text = currentEntry.label,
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
     * The title is looked up through StringResolver, the alias for text.StatusCodes, with this
     * dialog passed as the first argument.
     */
    override fun getTitle() = StringResolver.getString(this, R.string.help_contact_subject)
    override fun getViewModel() = pickerViewModel
    override fun getLayoutId() = 1
}
