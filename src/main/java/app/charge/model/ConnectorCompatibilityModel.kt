/*
 * Records, for one connector identified by its connector and EVSE ids, whether it suits the
 * vehicle, whether its price has a duration and whether a price can be computed. The two ids are
 * written as longs and the three flags as 0/1 ints, and the creator reads them back in that order.
 * ChargeCompatibilityModel writes and reads these entries inside its own parcel.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectorCompatibilityModel(
        val connectorID: Long,
        val evseID: Long,
        val isVehicleCompatible: Boolean,
        val hasPriceDuration: Boolean,
        val isPriceComputable: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(connectorID)
        parcel.writeLong(evseID)
        // Booleans are stored as 1 or 0; on read, any non-zero int counts as true.
        parcel.writeInt(if (isVehicleCompatible) 1 else 0)
        parcel.writeInt(if (hasPriceDuration) 1 else 0)
        parcel.writeInt(if (isPriceComputable) 1 else 0)
    }

    class ConnectorCompatibilityModelCreator : Parcelable.Creator<app.charge.model.ConnectorCompatibilityModel> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.ConnectorCompatibilityModel {
            return app.charge.model.ConnectorCompatibilityModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<app.charge.model.ConnectorCompatibilityModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.ConnectorCompatibilityModel> = app.charge.model.ConnectorCompatibilityModel.ConnectorCompatibilityModelCreator()
    }
}
