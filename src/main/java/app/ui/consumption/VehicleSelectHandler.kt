/*
 * Turns a row's select callback into listener.onVehicleSelected with the item's wrapped vehicle.
 */
package app.ui.consumption

class VehicleSelectHandler(val listener: VehicleListener) : Function1<VehicleItem, Unit> {
    override fun invoke(item: VehicleItem) {listener.onVehicleSelected(item.get)}
}
