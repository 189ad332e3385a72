/*
 * Describes one support category with its icons, name, call to action and tags, and copies these
 * to and from a Parcel in one fixed order that the creator mirrors.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SupportCategoryModel(
    val id: Long,
    val iconUrlPNG: String,
    val iconUrlSVG: String,
    val name: String,
    val callToAction: String,
    val tags: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(iconUrlPNG)
        dest.writeString(iconUrlSVG)
        dest.writeString(name)
        dest.writeString(callToAction)
        // writeStringList stores the size and then each string, and createStringArrayList rebuilds
        // a new ArrayList from them in the same order.
        dest.writeStringList(tags)
    }

    private class ParcelCreator : Parcelable.Creator<SupportCategoryModel> {
        override fun newArray(size: Int) = arrayOfNulls<SupportCategoryModel>(size)

        override fun createFromParcel(source: Parcel) = SupportCategoryModel(
            id = source.readLong(),
            iconUrlPNG = source.readString()!!,
            iconUrlSVG = source.readString()!!,
            name = source.readString()!!,
            callToAction = source.readString()!!,
            tags = source.createStringArrayList()!!
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportCategoryModel> = ParcelCreator()
    }
}
