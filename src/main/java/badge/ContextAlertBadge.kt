/*
 * Amber alert badge drawn as a marker-icon bitmap, then turned into a picture model held in a
 * serializable illustration.
 */
package badge

import android.content.Context
import app.compose.image.ComposeImage
import app.compose.image.SerializableBitmapIllustration
import app.drawing.toPictureModel
import app.map.icons.createMarkerIcon
import com.norvirio.android.R

class ContextAlertBadge(private val context: Context) : BadgeIconProvider {
    /**
     * Each call draws a new bitmap with the context given at construction, using the amber alert
     * drawable and the white color resource.
     */
    override fun createIcon(): ComposeImage {
        return SerializableBitmapIllustration(
            createMarkerIcon(
                context,
                1.05f,
                R.drawable.design_ic_alert_circle_amber,
                R.color.dsWhite
            ).toPictureModel()
        )
    }
}
