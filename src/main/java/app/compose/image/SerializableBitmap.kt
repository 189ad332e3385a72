/*
 * Carries a Bitmap through Java serialization by storing it as PNG bytes in a nested serializable
 * holder, because the bitmap field itself is transient. writeObject and readObject must stay in
 * step: after the default fields, each writes or reads exactly one more object, either the holder
 * or null.
 */
package app.compose.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

// Bitmap itself is not serializable, so it is written as PNG bytes instead
class SerializableBitmap(@Transient var bitmap: android.graphics.Bitmap? = null) : Serializable {
    private fun readObject(stream: ObjectInputStream) {
        stream.defaultReadObject()
        // When no bitmap was written, writeObject adds a null object in its place.
        val image = stream.readObject() as BitmapDataObject? ?: return
        val byteArray = image.imageByteArray
        // decodeByteArray returns null for bytes it cannot decode, which leaves bitmap null.
        val decoded = BitmapFactory.decodeByteArray(byteArray, 0, byteArray!!.size)
        bitmap = decoded
    }

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.defaultWriteObject()
        bitmap?.let {
            val byteStream = ByteArrayOutputStream()
            val bitmapDataObject = BitmapDataObject()
            // PNG is lossless, so compress ignores the quality of 100.
            it.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
            bitmapDataObject.imageByteArray = byteStream.toByteArray()
            stream.writeObject(bitmapDataObject)
        } ?: stream.writeObject(null)
    }

    inner class BitmapDataObject : Serializable {
        lateinit var imageByteArray: ByteArray
    }

    companion object
}
