/*
 * Holds an id, slug and title as three strings and moves them through a Parcel in that fixed
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Archive(
    val id: String,
    val slug: String,
    val title: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Archive> = SupportArticleCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads in the order id, slug, title, so swapping two of these writes silently
        // swaps the values on the receiving side.
        out.writeString(id)
        out.writeString(slug)
        out.writeString(title)
    }

    override fun toString(): String {
        return "SupportArticleModel(id=$id, slug=$slug, title=$title)"
    }

    class SupportArticleCreator : Parcelable.Creator<Archive> {
        /**
         * Each readString result is forced non-null, so a parcel holding a null string in any slot
         * throws instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel): Archive {
            return Archive(
                id = parcel.readString()!!,
                slug = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Archive?> {
            return arrayOfNulls(size)
        }
    }
}
