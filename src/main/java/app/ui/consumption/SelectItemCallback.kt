/*
 * Calling this object passes the captured vehicle to the row's onSelect.
 */
package app.ui.consumption

public class SelectItemCallback(public val vehicle: VehicleItem, public val onRowPressed: VehicleRowState) : () -> Unit {
   override fun invoke() {
      onRowPressed.onSelect.invoke(vehicle)
   }
}
