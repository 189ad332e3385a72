/*
 * Pairs a pool id with an optional RegisterType settings value and sends both through a Parcel.
 * The settings are written with writeParcelable, which records the concrete type alongside the
 * data, so RouteChargeCreator can rebuild it with readParcelable. equals and hashCode use both
 * properties, treating two null settings as equal.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import model.RegisterType

class UserDefinedRouteChargeModel(
    val poolId: Long,
    val settings: RegisterType?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(poolId)
        // writeParcelable handles null itself, so no separate presence marker is needed.
        out.writeParcelable(settings, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserDefinedRouteChargeModel)
            return false

        if (poolId != other.poolId)
            return false
        if (settings != other.settings)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = poolId.hashCode()
        result = 31 * result + (settings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UserDefinedRouteChargeModel(poolId=$poolId, settings=$settings)"


    class RouteChargeCreator : Parcelable.Creator<UserDefinedRouteChargeModel> {
        /**
         * Reads the id first, then the settings, using this class's class loader to resolve the
         * recorded Parcelable type.
         */
        override fun createFromParcel(parcel: Parcel) = UserDefinedRouteChargeModel(
            poolId = parcel.readLong(),
            settings = parcel.readParcelable(UserDefinedRouteChargeModel::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserDefinedRouteChargeModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDefinedRouteChargeModel> = RouteChargeCreator()
    }
}
