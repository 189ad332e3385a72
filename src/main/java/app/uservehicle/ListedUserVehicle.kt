/*
 * Wraps a vehicle as a list row that records whether it is selected and whether it is first or
 * last, and always shows a tinted check icon as its info image.
 */
package app.uservehicle

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.model.Vehicle
import app.theme.LocalMapTheme
import app.ui.consumption.VehicleItem
import com.norvirio.android.R

data class ListedUserVehicle(
    val vehicle: Vehicle,
    val isSelected: Boolean,
    val isTop: Boolean,
    val isBottom: Boolean,
) : VehicleItem(vehicle, isSelected, expanded = false, pinned = true) {

    override fun getVehicleInfo(): ComposeImage? = ComposeImageResourceColored(
        R.drawable.design_ic_check_circle,
        tint = { LocalMapTheme.current.icon.utils.color },
    )

    /**
     * Returns isBottom regardless of the pinned = true passed to VehicleItem, so only the last row
     * reports pinned.
     */
    override fun getPinned(): Boolean = isBottom

    override fun toString(): String =
        "ListedUserVehicleViewModel(get=$vehicle, isSelected=$isSelected, isTop=$isTop, isBottom=$isBottom)"
}
