/*
 * Keys a URI by its text, adding the night-mode bits for android.resource URIs.
 */
package v502

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import z6.l_2

/** A [b_2] that supports [Uri] instances. */
class c_2 : b_2<Uri> {
    override fun a(data: Uri, options: l_2): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.a.resources.configuration
            // Only the night bits count, so dark mode (32) ends the key in -32 and light mode in
            // -16.
            val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            data.toString()
        }
    }
}
