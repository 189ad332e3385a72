package app.charge

import android.os.Parcel
import android.os.Parcelable

/** Whether user-defined charges belong to the main route or to an alternative one. */
enum class RouteType : Parcelable {
    Main,
    Alternative;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class RouteTypeCreator : Parcelable.Creator<RouteType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RouteType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteType> = RouteTypeCreator()
    }
}
