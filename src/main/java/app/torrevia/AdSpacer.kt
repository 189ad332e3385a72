/*
 * Draws an elevated card filled edge to edge with a logo illustration, drawn to the left of its
 * layout slot by the given number of dp.
 */
package app.torrevia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.ui.ImageContent
import app.ui.aspectRatio
import com.norvirio.android.R

@Composable
fun showSpacer(height: Int) {
    Surface(
        modifier = Modifier
            .height(100.dp)
            .aspectRatio(192, 125)
            .offset(x = (-height).dp),
        shape = MaterialTheme.shapes.small,
        elevation = 2.dp,
    ) {
        ImageContent(
            imageModifier = Modifier.fillMaxSize(),
            image = ResourceIllustration(R.drawable.design_logo_chargemap),
        )
    }
}
