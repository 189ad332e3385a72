/*
 * Holds a min and max battery pair for a charge estimate, written to and read from a Parcel as two
 * ints.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable

data class ChargeEstimateBatteryModel(
        val min: Int,
        val max: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    class ChargeEstimateBatteryModelCreator : Parcelable.Creator<app.charge.model.ChargeEstimateBatteryModel> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.ChargeEstimateBatteryModel {
            // Arguments are evaluated left to right, so the first int read becomes min and the
            // second becomes max, matching the write order.
            return app.charge.model.ChargeEstimateBatteryModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<app.charge.model.ChargeEstimateBatteryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.ChargeEstimateBatteryModel> = app.charge.model.ChargeEstimateBatteryModel.ChargeEstimateBatteryModelCreator()
    }
}
