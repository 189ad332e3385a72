/*
 * Holds the display flags and the select and delete callbacks for one vehicle row, which
 * VehicleItem2 reads. The getters give the same four values a second set of names.
 */
package app.ui.consumption

import androidx.compose.foundation.Indication as RowInteraction

/**
 * Only the two callbacks must be passed. Every flag defaults to off or null, and all members are
 * open so subclasses can override them.
 */
open class VehicleRowState(
    open val enabled: Boolean = false,

    open val title: String? = null,

    open val removable: Boolean = false,

    open val icon: RowInteraction? = null,

    open val onSelect: (VehicleItem) -> Unit,

    open val onDelete: (VehicleItem) -> Unit,
) {
    /** The same four fields under the names the consumption rows give them. */
    open val hasBorder: Boolean get() = enabled
    open val vehicleWarningText: String? get() = title
    open val isLoading: Boolean get() = removable
    open val indication: RowInteraction? get() = icon
}
