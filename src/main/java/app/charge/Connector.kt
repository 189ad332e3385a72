/*
 * Holds a route charge stop's connector and turns it into a Parcel by hand. createFromParcel reads
 * the four fields in the same order that writeToParcel writes them.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.CurrentType

/**
 * The connector a route's charge stop uses: its label, power in kW, icon and current type.
 */
data class Connector(
    val name: String,
    val power: Double,
    val iconUrl: String,
    val currentType: CurrentType?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeDouble(power)
        out.writeString(iconUrl)
        // A null currentType is written as a null string. The reader turns it back into null, and
        // any other string goes through valueOf.
        out.writeString(currentType?.name)
    }

    class ConnectorCreator : Parcelable.Creator<Connector> {
        override fun createFromParcel(parcel: Parcel) = Connector(
            name = parcel.readString()!!,
            power = parcel.readDouble(),
            iconUrl = parcel.readString()!!,
            currentType = parcel.readString()?.let { CurrentType.valueOf(it) }
        )

        override fun newArray(size: Int): Array<Connector?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Connector> = ConnectorCreator()
    }
}
