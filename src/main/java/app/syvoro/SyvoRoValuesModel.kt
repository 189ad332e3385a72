/*
 * Holds optional energy, duration and cost values and writes them to a Parcel. The Parcel
 * constructor reads the fields back in the same order.
 */
package app.syvoro

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import korlibs.time.TimeSpan

data class SyvoRoValuesModel(
    val energy: Double?,
    val duration: TimeSpan?,
    val cost: AmountModel?
): Parcelable {
    /**
     * The presence flag is read first. A 0 yields null without consuming a double.
     */
    constructor(parcel: Parcel) : this(
        energy = if (parcel.readInt() == 0) null else parcel.readDouble(),
        duration = parcel.readSerializable() as TimeSpan?,
        cost = parcel.readParcelable(SyvoRoValuesModel::class.java.classLoader)
    )

    /**
     * Energy needs its own 0/1 flag because a nullable Double has no direct write. Duration and
     * cost pass null through writeSerializable and writeParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (energy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(energy)
        }
        dest.writeSerializable(duration)
        dest.writeParcelable(cost, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SyvoRoValuesModel> {
        override fun createFromParcel(parcel: Parcel): SyvoRoValuesModel = SyvoRoValuesModel(
            parcel
        )

        override fun newArray(size: Int): Array<out SyvoRoValuesModel?> = arrayOfNulls(size)
    }
}
