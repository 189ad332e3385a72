/*
 * Numeric badge that draws a primary-colored circle bitmap, copies it, and writes the count
 * centered on the copy. The result is wrapped as a serializable illustration.
 */
package badge

import android.content.Context
import android.graphics.Canvas
import app.compose.image.ComposeImage
import app.compose.image.SerializableBitmapIllustration
import app.drawing.createBitmap
import app.drawing.drawCenteredText
import app.drawing.toPictureModel
import app.map.icons.CircleBadgeDrawer
import app.map.icons.IconSizes
import com.norvirio.android.R

class CountBadge(private val context: Context, private val count: Int) : BadgeIconProvider {
    override fun createIcon(): ComposeImage {

        // Counts above 9 become "9+", so non-negative counts give one or two characters; a
        // negative count such as -15 keeps all its characters.
        val text = if (count > 9) "9+" else count.toString()

        val base = createBitmap(
            width = IconSizes.iconSize,
            height = IconSizes.iconSize,
            CircleBadgeDrawer(context, R.color.primary)
        )

        // Canvas needs a mutable bitmap, so drawing goes into a mutable copy whatever createBitmap
        // returns.
        val bitmap = base.copy(base.config, true)
        val canvas = Canvas(bitmap)
        // Longer labels get a smaller font so they still fit inside the circle.
        IconSizes.textPaint.apply {
            // For example, with an icon size of 48, "7" gets 24 and "9+" gets 16. The shared
            // IconSizes.textPaint keeps this size after the call.
            textSize = IconSizes.iconSize.toFloat() / (1 + text.length)
        }.let { textPaint ->
            canvas.drawCenteredText(text = text, textPaint)
        }
        return SerializableBitmapIllustration(bitmap.toPictureModel())
    }
}
