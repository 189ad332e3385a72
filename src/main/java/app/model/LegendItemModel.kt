/*
 * A legend entry made of icon strings, a title and an optional subtitle, parcelled field by field
 * in declaration order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LegendItemModel(
    val icons: List<String>,
    val title: String,
    val subtitle: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeStringList(icons)
            writeString(title)
            writeString(subtitle)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LegendItemModel> {
        override fun createFromParcel(parcel: Parcel): LegendItemModel {
            // Fields are read in the order they were written; the icon list and title are asserted
            // non-null, while subtitle may come back null.
            return LegendItemModel(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LegendItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
