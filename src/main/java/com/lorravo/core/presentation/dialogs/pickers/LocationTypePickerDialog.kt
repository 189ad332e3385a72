/*
 * Renders each AccessType in the location-type picker as a centered tile, with a location-marker
 * icon above its localized name. It also feeds the title, a fixed layout mode and the view model
 * to the PickerDialog<AccessType> base. Unlike the gender picker, a tap does not dismiss the
 * dialog directly. Instead it builds a LocationTypeSelectLauncher from this dialog and the tapped
 * item, invokes it at once, and leaves what follows to that launcher. A single Koin-injected
 * LocationTypePickerVM backs both presenter and viewModel.
 */
package com.lorravo.core.presentation.dialogs.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.dialogs.DialogComposeView
import app.model.AccessType
import ui.picker.PickerDialog
import ui.picker.PickerViewModel
import app.result.toLocalizedString
import app.dialogs2.LocationTypePickerRoute
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.SettingsFetchListener
import app.ui2.interFamily
import app.ui2.textSize15
import app.viewmodels.LocationTypePickerVM
import com.norvirio.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationTypePickerDialog : PickerDialog<AccessType>() {
    val dialogStyle = SettingsFetchListener.routeFlow(LocationTypePickerRoute)

    private val pickerViewModel: LocationTypePickerVM by viewModel()

    /**
     * fillMaxSize lets each tile take all the space the base layout gives an item, and
     * contentAlignment centers the icon and label inside it.
     */
    override val header: @Composable (AccessType) -> Unit = { locationType ->
        val colors = lazyColorScheme.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.backgroundColors.surface.main.base, shape = RectangleShape)
                .clickableRipple {
                    // The trailing () calls the launcher right after constructing it, so a new
                    // launcher is created on every tap.
                    LocationTypeSelectLauncher(this@LocationTypePickerDialog, locationType)()
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied before size, so the 40dp icon sits inside a 16dp margin on
                // every side, making a 72dp square.
                ImageContent(
                    modifier = Modifier.padding(16.dp).size(40.dp),
                    image = ResourceIllustration(R.drawable.design_ic_location_marker)
                )
                // The label has no top padding because the icon's own bottom padding already
                // spaces it from the icon.
                Text(
                    text = locationType.accessType.toLocalizedString(),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = interFamily,
                        fontSize = textSize15
                    ).copy(color = colors.textColors.content.emphasis)
                )
            }
        }
    }

    override val presenter: DialogComposeView
        get() = pickerViewModel

    override val layoutMode: Int
        get() = 3

    override val title: String
        get() = getFormattedString(resId = R.plurals.vellevik_location_type_title, quantity = 1)

    override val viewModel: PickerViewModel<AccessType>
        get() = pickerViewModel
}
