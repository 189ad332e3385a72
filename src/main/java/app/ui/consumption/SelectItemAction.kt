/*
 * Binds a vehicle to its row's onSelect as a no-argument function.
 */
package app.ui.consumption

public class SelectItemAction(public val vehicle: VehicleItem, public val onRowPressed: VehicleRowState) : () -> Unit {
   override fun invoke() {
      onRowPressed.onSelect.invoke(vehicle)
   }
}
