/*
 * Stacks the user's avatar, then the name, then the account sections in one horizontally centred
 * column.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.ui.ImageContent

/** The signed-in user's avatar and name over the account sections drawn by [bottomSheet]. */
@Composable
fun ProfileContent(modifier: Modifier = Modifier, viewModel: ComposeImage?, fc: String, bottomSheet: @Composable () -> Unit) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With no image, nothing is drawn and no top padding is left; an image is cropped to fill
        // a 96 dp circle.
        viewModel?.let { ImageContent(Modifier.padding(top = 24.dp), Modifier.size(96.dp).clip(CircleShape), it, contentScale = ContentScale.Crop) }
        // An empty name is left out, together with its 16 dp padding.
        if (fc.isNotEmpty()) Text(fc, Modifier.padding(16.dp))
        // The bottomSheet slot always comes last, below whichever of the two above are shown.
        bottomSheet()
    }
