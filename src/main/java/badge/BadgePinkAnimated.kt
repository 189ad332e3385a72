/*
 * Badge that plays an animation loaded from a raw JSON resource instead of tinting a drawable.
 */
package badge

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageAnimatedJsonResource
import com.norvirio.android.R

data object BadgePinkAnimated : BadgeIconProvider {
    override fun createIcon(): ComposeImage {
        return ComposeImageAnimatedJsonResource(
            raw = R.raw.badge
        )
    }
}
