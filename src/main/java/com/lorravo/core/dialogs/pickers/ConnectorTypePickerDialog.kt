/*
 * Shows connector types as centred tiles, each an icon above a localized code, in a picker dialog
 * using layout mode 3. One lazily resolved Koin view model backs both the presenter and the
 * picker. Selections do not go through it: a tap closes the dialog and hands the tile's type to
 * the listener held by the connector type route.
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
import com.norvirio.android.R
import app.dialogs.DialogComposeView as Presenter
import app.dialogs2.ConnectorTypePickerRoute
import app.json.JsonFieldReader
import app.model.ConnectorType
import app.picker.ConnectorDataSource as ConnectorTypePickerViewModel
import app.result.toLocalizedString
import app.ui.ImageContent
import app.ui2.interFamily
import app.ui2.textSize15
import common.routeFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import ui.picker.PickerViewModel

internal class ConnectorTypePickerDialog : PickerDialog<ConnectorType>() {

    /**
     * Holds the route's listener, whose value is read when a tile is tapped, not when the dialog
     * is created.
     */
    private val listener = routeFlow(ConnectorTypePickerRoute)

    private val pickerViewModel by viewModel<ConnectorTypePickerViewModel>()

    override val presenter: Presenter
        get() = pickerViewModel

    /**
     * Returns the same instance as presenter, seen through the picker interface.
     */
    override val viewModel: PickerViewModel<ConnectorType>
        get() = pickerViewModel

    override val title: String
        get() = getFormattedString(R.plurals.vellevik_connector_types_title, 1)

    override val layoutMode: Int
        get() = 3

    override val header: @Composable (ConnectorType) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The selection step is passed to dismissWithAction. listener.value must be a
                    // ConnectorTypePickerListener at tap time, because it is cast before onSelect
                    // runs with it as receiver.
                    dismissWithAction { with(listener.value as ConnectorTypePickerRoute.ConnectorTypePickerListener) { it.onSelect() } }
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied before size, so each icon takes a 72dp square: 16 + 40 + 16.
                ImageContent(
                    image = JsonFieldReader.imageOf(it),
                    modifier = Modifier
                        .padding(16.dp)
                        .size(40.dp)
                )

                Text(
                    text = it.code.toLocalizedString(),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = textSize15,
                        fontWeight = FontWeight.Medium,
                        fontFamily = interFamily
                    ).copy(color = Color(0xFF000000))
                )
            }
        }
    }
}
