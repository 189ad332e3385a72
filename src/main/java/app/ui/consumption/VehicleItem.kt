/*
 * Wraps a Vehicle as a ValueWithFlag whose flag is selected, and adds expanded and pinned states
 * and a vehicle image supplied by subclasses.
 */
package app.ui.consumption

import app.compose.image.ComposeImage
import app.holder.ValueWithFlag
import app.model.Vehicle

abstract class VehicleItem(
    get: Vehicle,
    @JvmField val selected: Boolean,
    @JvmField val expanded: Boolean,
    @JvmField val pinned: Boolean
) : ValueWithFlag<Vehicle>(get, selected) {

    fun isFlagged(): Boolean = selected

    abstract fun getVehicleInfo(): ComposeImage?

    open fun getPinned() = pinned

    open fun getExpanded() = expanded
}
