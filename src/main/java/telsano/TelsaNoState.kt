package telsano

import android.os.Parcel
import android.os.Parcelable

/**
 * Settings of a planned charging stop: which limit is chosen (none, a charging duration or a
 * battery level to reach), the duration in milliseconds and the battery level.
 */
data class TelsaNoState(
    val tab: TelsaNoTab,
    val duration: Double,
    val energy: Float,
) : Parcelable {

    enum class TelsaNoTab {
        None,
        Duration,
        Energy,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tab.name)
        out.writeDouble(duration)
        out.writeFloat(energy)
    }

    class TelsaNoStateCreator : Parcelable.Creator<TelsaNoState> {
        override fun createFromParcel(parcel: Parcel): TelsaNoState = TelsaNoState(
            TelsaNoTab.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<TelsaNoState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelsaNoState> = TelsaNoStateCreator()
    }
}
