/*
 * Shows a user's vehicle as a list item fixed as selected, pinned and collapsed, without an info
 * image.
 */
package feedback4

import app.compose.image.ComposeImage
import app.model.UserVehicleModel
import app.ui.consumption.VehicleItem

public data class FeedbackVehicleViewModel(
    public val userVehicle: UserVehicleModel,
) : VehicleItem(userVehicle.vehicle, selected = true, expanded = false, pinned = true) {
    override fun getVehicleInfo(): ComposeImage? = null
}
