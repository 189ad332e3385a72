/*
 * Keeps one photo's id with its four URLs and writes them to a Parcel with the id first, which is
 * the same order the creator reads them in. hashCode and toString are written by hand but cover
 * the same five properties as the generated equals, so equal photos still hash alike.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoModel(
    val url: String,
    val originalURL: String,
    val bannerURL: String,
    val thumbnailURL: String,
    val id: Long
) : Parcelable {

    override fun describeContents() = 0

    // id leads the hash and the text form, though it comes last in the constructor
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps around
        // as ordinary Kotlin Int arithmetic.
        var result = id.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + originalURL.hashCode()
        result = result * 31 + bannerURL.hashCode()
        return result * 31 + thumbnailURL.hashCode()
    }

    override fun toString() =
        "PhotoModel(id=$id, url=$url, originalURL=$originalURL, bannerURL=$bannerURL, thumbnailURL=$thumbnailURL)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(originalURL)
        dest.writeString(bannerURL)
        dest.writeString(thumbnailURL)
    }

    private class ParcelCreator : Parcelable.Creator<PhotoModel> {
        override fun newArray(size: Int) = arrayOfNulls<PhotoModel>(size)

        override fun createFromParcel(source: Parcel) = PhotoModel(
            id = source.readLong(),
            url = source.readString()!!,
            originalURL = source.readString()!!,
            bannerURL = source.readString()!!,
            thumbnailURL = source.readString()!!
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoModel> = ParcelCreator()
    }
}
