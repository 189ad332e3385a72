/*
 * Wraps a SerializableBitmap as a ComposeImage that paints its bitmap through Coil's async painter
 * and returns itself from withTint. It is Parcelable through Java serialization of the wrapper.
 * The bitmap goes into the parcel as PNG bytes and is decoded again on read. The static CREATOR
 * lets the platform rebuild the object.
 */
package app.compose.image

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * Serializable Bitmap Illustrations
 * - Contracting Utility for Bitmap-Classes
**/


/***********************************************************************************************************************
 * By Bitmap Serialization Identification
***********************************************************************************************************************/
data class SerializableBitmapIllustration(val bitmap: SerializableBitmap) : ComposeImage {
    /**************************************************************************************************************
     * Tint (bitmaps are returned unchanged)
     ***************************************************************************************************************/
    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage = this


    /**************************************************************************************************************
     * Painters
     ***************************************************************************************************************/
    @Composable
    override fun toPainter(): Painter = rememberAsyncImagePainter(model = bitmap.bitmap,)


    /**
     * SerializableBitmap has no toString of its own, so this prints its default identity text
     * rather than anything about the image.
     */
    override fun toString() = "ComposeImageSerializableBitmap(bitmap=$bitmap)"


    /**************************************************************************************************************
     * Parcelables & Required Factory
     ***************************************************************************************************************/
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeSerializable runs SerializableBitmap.writeObject, so the bitmap is compressed to
        // PNG at this point.
        out.writeSerializable(bitmap)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The platform finds this creator through the static CREATOR field when it reads the
         * parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<SerializableBitmapIllustration> = SerializableBitmapCreator()
    }
    class SerializableBitmapCreator : Parcelable.Creator<SerializableBitmapIllustration> {
        /**
         * readSerializable runs SerializableBitmap.readObject, which decodes the PNG bytes back
         * into a bitmap.
         */
        override fun createFromParcel(parcel: Parcel) = SerializableBitmapIllustration(
            parcel.readSerializable() as (SerializableBitmap)
        )
        /**
         * Gives an array of nulls of the requested size for typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<SerializableBitmapIllustration>(size)
    }
}
