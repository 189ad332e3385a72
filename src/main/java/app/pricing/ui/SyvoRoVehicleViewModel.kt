/*
 * Adapts a user vehicle into a vehicle list item. Its selected and expanded flags both follow
 * isEnabled, and it is never pinned. hasEndIcon decides whether getVehicleInfo returns a trailing
 * chevron image.
 */
package app.pricing.ui

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.model.UserVehicleModel
import app.theme.ColorSchemeFactory
import app.ui.consumption.VehicleItem
import com.norvirio.android.R

data class SyvoRoVehicleViewModel(
    private val userVehicle: UserVehicleModel,
    val isEnabled: Boolean,
    val hasEndIcon: Boolean
) : VehicleItem(
    userVehicle.vehicle,
    selected = isEnabled,
    expanded = isEnabled,
    pinned = false
) {
    /**
     * Returns null when hasEndIcon is false. Otherwise it returns the chevron drawable, whose tint
     * is read from the current color scheme during composition rather than fixed here.
     */
    override fun getVehicleInfo(): ComposeImage? = if (hasEndIcon) {
            ComposeImageResourceColored(
                R.drawable.design_ic_chevron_forward_out,
                @Composable {
                    ColorSchemeFactory.lazyColorScheme.current.icon.x200.color
                }
            )
        } else null
}
