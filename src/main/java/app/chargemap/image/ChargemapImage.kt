/*
 * Holds a drawable resource id with an optional tint and draws it in Compose as an Image scaled
 * with ContentScale.Fit. Content picks the sizing from isFullImage, loads the painter from
 * drawable, and builds a tint color filter only when tint is set.
 */
package app.chargemap.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.ui.ratio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.Icons

data class ChargemapImage(
    val drawable: Int,
    val tint: Color? = null,
    val isFullImage: Boolean = false,
    val contentDescription: String = ""
) {

    @Composable
    fun Content(modifier: Modifier = Modifier) {

        // Full images fill the width at a 4:3 ratio and are clipped to Icons.iconMedium();
        // otherwise the image is a fixed 40 dp square.
        val modifierFillSquare = if (isFullImage)
            modifier.fillMaxWidth(1.0f).ratio(4, 3).clip(Icons.iconMedium())
        else
            modifier.size(40.dp)

        val imagePainter = painterResource(id = drawable)

        val colorFilterTint = if (tint != null)
            ColorFilter.tint(tint)
        else
            null

        Image(
            imagePainter,
            contentDescription,
            modifierFillSquare,
            contentScale = ContentScale.Fit,
            colorFilter = colorFilterTint
        )
    }

    companion object
}
