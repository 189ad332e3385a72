/*
 * Defines the gallery route and the arguments it carries through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must agree field by field: gallery id, title, a photo count
 * followed by that many photos, then count. GALLERY_ROUTE is a shared instance at "/gallery" with
 * no id resource.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.syvoro.ArrayIterables
import app.model.Photo
import navigation.args.RouteArgs
import navigation.Route

public class GalleryRoute(
    route: String,
    idResource: Int?
) : Route(route, idResource) {
    public class GalleryArgs(
        public val galleryId: Long,
        public val title: String?,
        public val photos: List<Photo>,
        public val count: Int
    ) : RouteArgs {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            val it = this@GalleryArgs
            out.writeLong(it.galleryId)
            out.writeString(it.title)
            // createFromParcel reads an Int size and then that many parcelables, so this call must
            // leave the list size in the parcel ahead of the photos it iterates; each photo is
            // written with the caller's flags.
            ArrayIterables.writeSizeAndIterator(it.photos, out).forEach {
                out.writeParcelable(it, flags)
            }

            out.writeInt(it.count)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<GalleryArgs> =
                object : Parcelable.Creator<GalleryArgs> {
                    @Suppress("UNCHECKED_CAST")
                    public override fun createFromParcel(parcel: Parcel): GalleryArgs {
                        val galleryId = parcel.readLong()
                        val title = parcel.readString()
                        val size = parcel.readInt()
                        // Capacity comes from the stored size, so an empty gallery reads a 0 and
                        // skips the loop.
                        val photos = ArrayList<Photo?>(size)
                        for (i in 0 until size) {
                            photos.add(parcel.readParcelable(GalleryArgs::class.java.classLoader))
                        }
                        val count = parcel.readInt()
                        return GalleryArgs(galleryId, title, photos as List<Photo>, count)
                    }

                    public override fun newArray(size: Int): Array<GalleryArgs?> = arrayOfNulls(size)
                }
        }
    }

    public companion object {
        public val GALLERY_ROUTE: GalleryRoute = GalleryRoute("/gallery", null)
    }
}
