/*
 * Parcelable holder for a single refund on/off flag, stored as one int.
 */
package refund

import android.os.Parcel
import android.os.Parcelable

class RefundToggleModel(val isEnabled: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // True writes 1 and false writes 0.
        out.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RefundToggleModel> {
        /**
         * Any nonzero int read back counts as enabled, so only 0 restores false.
         */
        override fun createFromParcel(parcel: Parcel): RefundToggleModel {
            return RefundToggleModel(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RefundToggleModel?> {
            return arrayOfNulls(size)
        }
    }
}
