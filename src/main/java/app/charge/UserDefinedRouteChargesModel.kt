/*
 * Bundles a JsonFactory value with an ordered list of UserDefinedRouteChargeModel entries for
 * Parcel transport. writeToParcel emits the type, then the count, then each entry through its own
 * writeToParcel; RouteChargesCreator reads the same sequence back. Equality and hashing depend on
 * the type and on the list contents in order.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class UserDefinedRouteChargesModel(
    val type: JsonFactory,
    val charges: List<UserDefinedRouteChargeModel>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is written before the list, so createFromParcel must read it first.
        type.writeToParcel(out, flags)

        // The list is written as its size followed by each entry
        out.writeInt(charges.size)
        for (charge in charges) {
            charge.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserDefinedRouteChargesModel)
            return false

        if (type != other.type)
            return false
        // List equality compares entries pairwise in order, so the same charges in a different
        // order are not equal.
        if (charges != other.charges)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + charges.hashCode()
        return result
    }

    override fun toString(): String = "UserDefinedRouteChargesModel(type=$type, charges=$charges)"


    class RouteChargesCreator : Parcelable.Creator<UserDefinedRouteChargesModel> {
        override fun createFromParcel(parcel: Parcel): UserDefinedRouteChargesModel {
            val type = JsonFactory.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The stored count sizes the list up front; a count of 0 yields an empty list, and a
            // negative count makes ArrayList throw.
            val charges = ArrayList<UserDefinedRouteChargeModel>(size)
            repeat(size) {
                charges.add(UserDefinedRouteChargeModel.CREATOR.createFromParcel(parcel))
            }
            return UserDefinedRouteChargesModel(
                type = type,
                charges = charges,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserDefinedRouteChargesModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDefinedRouteChargesModel> = RouteChargesCreator()
    }
}
