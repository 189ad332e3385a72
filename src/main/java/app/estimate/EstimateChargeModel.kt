/*
 * Carries a charge estimate's connector, optional time, vehicle and battery across Android
 * parcels; the creator rebuilds it by reading fields in the order they were written.
 */
package app.estimate

import android.os.Parcel
import android.os.Parcelable
import app.charge.model.ChargeEstimateBatteryModel
import korlibs.time.DateTime
import app.model.LiveConnectorModel
import app.model.Vehicle

data class EstimateChargeModel(
    val connector: LiveConnectorModel, val time: DateTime?,
    val vehicle: Vehicle, val battery: ChargeEstimateBatteryModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeParcelable(this.connector, i)
        out.writeSerializable(this.time)
        out.writeParcelable(this.vehicle, i)
        out.writeParcelable(this.battery, i)
    }

    class EstimateChargeModelCreator : Parcelable.Creator<EstimateChargeModel> {
        /**
         * Reads must follow the write order; the non-null assertions throw if a parcel holds null
         * for connector, vehicle or battery.
         */
        override fun createFromParcel(parcel: Parcel) = EstimateChargeModel(
            parcel.readParcelable(EstimateChargeModel::class.java.classLoader)!!,
            parcel.readSerializable() as DateTime?,
            parcel.readParcelable(EstimateChargeModel::class.java.classLoader)!!,
            parcel.readParcelable(EstimateChargeModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<EstimateChargeModel>(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateChargeModel> = EstimateChargeModelCreator()
    }
}
