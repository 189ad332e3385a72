/*
 * Defines the vehicle list bottom sheet route, its arguments and a listener for the selection
 * result. The parcel holds updateUser before selectedVehicle, the reverse of the constructor
 * order, and CREATOR reads them back the same way.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.model.Vehicle
import navigation.args.RouteArgs
import app.routing.RouteListener
import navigation.Route

public class VehicleListRoute(
    route: String,
    idResource: Int?
) : Route(route, idResource) {
    /**
     * Only onVehicleSelected is abstract, so a lambda can implement this listener, and
     * cancellation does nothing unless overridden.
     */
    public fun interface VehicleSelectionListener : RouteListener {
        public fun onVehicleSelected(vehicle: Vehicle)
        /** The sheet was closed without a choice. */
        public fun onSelectionCancelled() {}
    }

    public data class VehicleListArgs(
        public val selectedVehicle: Vehicle?,
        public val updateUser: Boolean
    ) : RouteArgs {
        public override fun describeContents(): Int = 0

        /**
         * Combines the same two properties the generated equals compares, so equal args hash
         * alike; for updateUser = true and no vehicle the result is 1231 * 31 + 0 = 38161.
         */
        public override fun hashCode(): Int =
            updateUser.hashCode() * 31 + (selectedVehicle?.hashCode() ?: 0)

        public override fun toString(): String =
            "Bundle(updateUser=$updateUser, selectedVehicle=$selectedVehicle)"

        public override fun writeToParcel(out: Parcel, flags: Int) {
            val it = this@VehicleListArgs
            out.writeInt(if(it.updateUser) 1 else 0)
            out.writeParcelable(it.selectedVehicle, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<VehicleListArgs> =
                object : Parcelable.Creator<VehicleListArgs> {
                    public override fun createFromParcel(parcel: Parcel): VehicleListArgs {
                        // The flag is written before the vehicle, so it has to be read first
                        val updateUser = parcel.readInt() != 0
                        val selectedVehicle: Vehicle? =
                            parcel.readParcelable(VehicleListArgs::class.java.classLoader)
                        // The locals let the read order differ from the constructor's parameter
                        // order.
                        return VehicleListArgs(selectedVehicle, updateUser)
                    }

                    public override fun newArray(size: Int): Array<VehicleListArgs?> =
                            arrayOfNulls(size)
                }
        }
    }

    public companion object {
        public val VEHICLE_LIST_ROUTE: VehicleListRoute = VehicleListRoute("/bottomSheet/VehicleList", null)
    }
}
