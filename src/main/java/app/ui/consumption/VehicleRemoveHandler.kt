/*
 * Turns a row's delete callback into listener.onVehicleRemoved with the item's wrapped vehicle.
 */
package app.ui.consumption

class VehicleRemoveHandler(val listener: VehicleListener) : Function1<VehicleItem, Unit> {
    override fun invoke(item: VehicleItem) {listener.onVehicleRemoved(item.get)}

}
