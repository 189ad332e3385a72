/*
 * Wraps an Android drawable resource id as a ComposeImage that draws it with painterResource and
 * returns itself from withTint. It is Parcelable: only the id is written, as one int, and the
 * static CREATOR rebuilds the object from a Parcel.
 */
package app.compose.image

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Resource Illustrations
 * - Contracting Utility for Resource-ID's
**/


/***********************************************************************************************************************
 * By Resource Identification
***********************************************************************************************************************/
data class ResourceIllustration(val drawableId: Int) : ComposeImage {
    /**************************************************************************************************************
     * Tint (resources are returned unchanged)
     ***************************************************************************************************************/
    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage = this


    /**************************************************************************************************************
     * Painters
     ***************************************************************************************************************/
    @Composable
    override fun toPainter(): Painter = painterResource(drawableId)


    override fun toString() = "ComposeImageResourceIllustration(drawable=$drawableId)"


    /**************************************************************************************************************
     * Parcelables & Required Factory
     ***************************************************************************************************************/
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is the only state, so one int is the whole parcel, and createFromParcel must read
        // back exactly that one int.
        out.writeInt(drawableId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResourceIllustration> = ResourceCreator()
    }
    class ResourceCreator : Parcelable.Creator<ResourceIllustration> {
        override fun createFromParcel(parcel: Parcel) = ResourceIllustration(
            parcel.readInt(),
        )
        /**
         * Gives an array of nulls of the requested size, which the platform fills when it reads
         * typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<ResourceIllustration>(size)
    }
}
