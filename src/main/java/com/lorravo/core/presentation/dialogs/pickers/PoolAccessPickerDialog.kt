/*
 * Shows a picker dialog of AccessLevel items, each drawn as a full-width tappable row with its
 * localized label and a divider underneath. The class only configures the PickerDialog base: a
 * title from string resources, layout mode 1, and one Koin view model that fills both the
 * viewModel and presenter slots. Tapping a row passes this dialog and the tapped item to
 * PoolAccessSelectLauncher.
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
import com.norvirio.android.R
import common.interFamily
import common.routeFlow
import common.textSize15
import app.result.toLocalizedString
import app.model.AccessLevel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import app.core2.ResourceAccess
import app.dialogs2.PoolAccessPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.PlugDataSource

class PoolAccessPickerDialog : PickerDialog<AccessLevel>() {

    val poolAccessOptions = routeFlow(PoolAccessPickerRoute)

    /**
     * Koin's viewModel delegate is lazy, so the data source is created only when the base dialog
     * first reads viewModel or presenter.
     */
    private val pickerViewModel by viewModel<PlugDataSource>()

    override val title get() = ResourceAccess.getStringRes(this as ResourceAccess, R.string.vellevik_access)

    override val layoutMode: Int get() = 1

    override val viewModel: PlugDataSource get() = pickerViewModel

    /**
     * Returns the same instance as viewModel, so both roles share one object and its state.
     */
    override val presenter get() = pickerViewModel

    /**
     * The click modifier is set on the Column, so the text padding and the divider are tappable
     * too; a new launcher holding this row's item is built each time the row is composed.
     */
    override val header: @Composable (AccessLevel) -> Unit = { item ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(
            onClick = PoolAccessSelectLauncher(this@PoolAccessPickerDialog, item)
        )
        Column(modifier = modifier) {
            // The label comes from the item's value, not the item itself, and the base style is
            // copied with the theme's body text colour.
            Text(
                text = item.value.toLocalizedString(),
                style = TextStyle(
                    fontSize = textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.text.body.primary),
                modifier = Modifier.padding(16.dp)
            )
            Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
        }
    }
}
