/*
 * Row state for one vehicle in the consumption list. It passes the shared row fields to
 * VehicleRowState and adds a consumption view model. By default the row has a border and no
 * indication.
 */
package app.ui.consumption

import androidx.compose.foundation.Indication

public data class VehicleConsumptionItemViewModel(
   override val hasBorder: Boolean = true,
   override val vehicleWarningText: String?,
   override val isLoading: Boolean,
   override val indication: Indication? = null,
   override val onSelect: (VehicleItem) -> Unit,
   override val onDelete: (VehicleItem) -> Unit,
   public val vehicleConsumptionViewModel: VehicleConsumptionViewModel
) : VehicleRowState(hasBorder, vehicleWarningText, isLoading, indication, onSelect, onDelete)
