/*
 * Supplies the gender picker's row rendering, title and view model to the shared
 * PickerDialog<Gender> base. Each item becomes a tappable row. A tap closes the dialog through
 * dismissWithAction and reports the chosen Gender to the listener held in the GenderPickerRoute
 * flow. One Koin-injected GenderPickerVM answers both presenter and viewModel.
 */
package com.lorravo.core.presentation.dialogs.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialogs.DialogComposeView
import app.model.Gender
import ui.picker.PickerDialog
import ui.picker.PickerViewModel
import app.result.toLocalizedString
import app.dialogs2.GenderPickerRoute
import app.theme.lazyColorScheme
import app.ui.clickableRipple
import common.routeFlow
import app.ui2.interFamily
import app.ui2.textSize15
import app.viewmodels.GenderPickerVM
import com.norvirio.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenderPickerDialog : PickerDialog<Gender>() {
    /**
     * This is read only when a row is tapped, so the route's value at tap time decides who
     * receives the choice.
     */
    private val dialogStyle = routeFlow(GenderPickerRoute)

    private val pickerViewModel: GenderPickerVM by viewModel()

    override val header: @Composable (Gender) -> Unit = { item ->
        val colors = lazyColorScheme.current
        Column(
            modifier = Modifier
                .background(color = colors.backgroundColors.surface.main.base, shape = RectangleShape)
                .clickableRipple {
                    // The cast requires the route's current value to implement
                    // GenderPickerRoute.Listener; any other value throws ClassCastException when
                    // the action runs.
                    dismissWithAction { (dialogStyle.value as GenderPickerRoute.Listener).onGenderSelected(item) }
                }
        ) {
            Text(
                text = item.gender.toLocalizedString(),
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily,
                    fontSize = textSize15
                ).copy(color = colors.textColors.content.emphasis)
            )
            // A divider is drawn under every row, so consecutive rows are separated by a line.
            Divider(color = colors.borderColors.divider)
        }
    }

    override val presenter: DialogComposeView
        get() = pickerViewModel

    override val layoutMode: Int
        get() = 1

    /**
     * Quantity 1 selects the plural resource's singular form.
     */
    override val title: String
        get() = getFormattedString(resId = R.plurals.vellevik_genders_title, quantity = 1)

    override val viewModel: PickerViewModel<Gender>
        get() = pickerViewModel
}
