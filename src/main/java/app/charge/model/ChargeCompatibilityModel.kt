/*
 * Holds whether a vehicle is compatible with a charge point, plus one compatibility entry per
 * connector, and carries both through an Android Parcel. writeToParcel writes the vehicle flag as
 * an int, then the list size, then each connector entry in turn. The creator reads them back in
 * that same order, so the write and read sides must change together.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable

data class ChargeCompatibilityModel(
        val isVehicleCompatible: Boolean,
        val connectorCompatibility: List<app.charge.model.ConnectorCompatibilityModel>
) : Parcelable {

    /**
     * Computed once at construction; false when the connector list is empty.
     */
    val hasPriceComputableConnector: Boolean = connectorCompatibility.any { it.isPriceComputable }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVehicleCompatible) 1 else 0)
        // The count tells the reader how many connector entries follow.
        parcel.writeInt(connectorCompatibility.size)
        connectorCompatibility.forEach { it.writeToParcel(parcel, flags) }
    }

    class ChargeCompatibilityModelCreator : Parcelable.Creator<app.charge.model.ChargeCompatibilityModel> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.ChargeCompatibilityModel {
            return app.charge.model.ChargeCompatibilityModel(
                    parcel.readInt() != 0,
                    0.until(parcel.readInt()).map { app.charge.model.ConnectorCompatibilityModel.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<app.charge.model.ChargeCompatibilityModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.ChargeCompatibilityModel> = app.charge.model.ChargeCompatibilityModel.ChargeCompatibilityModelCreator()
    }
}
