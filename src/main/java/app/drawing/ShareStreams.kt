package app.drawing

import android.content.ClipData
import android.content.Intent
import android.net.Uri

/**
 * The app's own share-intent helpers.
 */
object ShareStreams {
    /** Puts the shared streams in the intent's clip data too, so the receiver may read them. */
    fun putInClipData(intent: Intent, uris: ArrayList<Uri>) {
        val clipData = ClipData(null, arrayOf(intent.type), ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, uris[0]))
        uris.drop(1).forEach { clipData.addItem(ClipData.Item(it)) }
        intent.clipData = clipData
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Clears the clip data of an intent that shares no stream. */
    fun clearClipData(intent: Intent) {
        intent.clipData = null
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
