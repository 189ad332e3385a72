/*
 * Lightning badge drawn as a marker-icon bitmap and wrapped as a serializable illustration through
 * a picture model.
 */
package badge

import android.content.Context
import app.compose.image.ComposeImage
import app.compose.image.SerializableBitmapIllustration
import app.drawing.toPictureModel
import app.map.icons.createMarkerIcon
import com.norvirio.android.R

class LightningBadge(private val context: Context) : BadgeIconProvider {
    /**
     * Each call draws a new bitmap with the stored context, using the lightning drawable and the
     * green color resource.
     */
    override fun createIcon(): ComposeImage {
        return SerializableBitmapIllustration(
            createMarkerIcon(
                context,
                0.60f,
                R.drawable.design_ic_lightning,
                R.color.dsGreen500
            ).toPictureModel()
        )
    }
}
