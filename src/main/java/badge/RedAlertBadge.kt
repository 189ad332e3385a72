/*
 * Red alert badge drawn as a marker-icon bitmap, then wrapped as a serializable illustration
 * through a picture model.
 */
package badge

import android.content.Context
import app.compose.image.ComposeImage
import app.compose.image.SerializableBitmapIllustration
import app.drawing.toPictureModel
import app.map.icons.createMarkerIcon
import com.norvirio.android.R

class RedAlertBadge(private val context: Context) : BadgeIconProvider {
    /**
     * Each call draws a new bitmap with the stored context, using the red alert drawable and the
     * white color resource.
     */
    override fun createIcon(): ComposeImage {
        return SerializableBitmapIllustration(
            createMarkerIcon(
                context,
                1.05f,
                R.drawable.design_ic_alert_circle_red,
                R.color.dsWhite
            ).toPictureModel()
        )
    }
}
