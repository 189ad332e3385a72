/*
 * Describes an image at a URL, with an optional composable tint, as a ComposeImage. toPainter
 * builds a Coil async painter for the URL and attaches a LoadStateObserver that writes load state
 * into this instance's loaded flow, which other code can collect. withTint returns a new copy that
 * has the new tint and its own flow. The Parcelable form writes the URL and writes the tint only
 * when the tint lambda is Serializable.
 */
package app.compose.image

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * URL Illustration
 * - Contracting Utility for Web, URL-String Hosted Illustrations
**/


/***********************************************************************************************************************
 * By URL String Plus Tint Value
***********************************************************************************************************************/
data class UrlIllustration(
    val url: String?,
    val tint: (@Composable () -> Color)?
): ComposeImage {
    /**************************************************************************************************************
     * Properties & State-Flow
     ***************************************************************************************************************/
    val loaded = MutableStateFlow(false)


    /**************************************************************************************************************
     * Tint
     ***************************************************************************************************************/
    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        // The copy's loaded starts at false: the flow is a property in the class body, not a
        // constructor parameter, so it is not copied, and data-class equality and hashing ignore
        // it.
        return UrlIllustration(
            url = url,
            tint = color,
        )
    }


    /**************************************************************************************************************
     * Painters
     ***************************************************************************************************************/
    @Composable
    override fun toPainter(): Painter {
        /**************************************************************************************************************
         * Loading State Monitoring
         ***************************************************************************************************************/
        val observer = LoadStateObserver(owner = this)
        // A new observer is made on each recomposition, but every one of them writes to this
        // instance's single loaded flow.
        return rememberAsyncImagePainter(model = url, onState = observer)
    }


    override fun toString() = "ComposeImageURL(url=$url, tint=$tint)"


    /**************************************************************************************************************
     * Parcelables & Required Factory
     ***************************************************************************************************************/
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel: the URL string first, then the serialized tint.
        out.writeString(url)
        // A tint lambda that is not Serializable is written as null, as is a null tint.
        out.writeSerializable(tint as? Serializable)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UrlIllustration> = UrlCreator()
    }
    class UrlCreator : Parcelable.Creator<UrlIllustration> {
        /**
         * When readSerializable returns null, the tint is null, since the cast is to a nullable
         * type.
         */
        override fun createFromParcel(parcel: Parcel) = UrlIllustration(
            url = parcel.readString(),
            tint = parcel.readSerializable() as (@Composable () -> Color)?,
        )
        /**
         * Gives an array of nulls of the requested size for typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<UrlIllustration>(size)
    }
}
