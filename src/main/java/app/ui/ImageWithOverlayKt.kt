/*
 * Lays out a circular image with content stacked beneath it over a rounded card. The card's top
 * edge is pushed down so it cuts through the circle. Two layout callbacks record pixel heights,
 * and those heights drive the card's offset and height. Since the heights only arrive after the
 * first layout, the first frame draws the card with no offset. The card then moves when
 * recomposition picks up the measured values.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.ui2.AppShapes as ThemeShapes
import app.theme.lazyColorScheme

@Composable
fun ImageWithOverlay(
    image: ComposeImage,
    content: @Composable () -> Unit = {},
) {
    // Measured pixel height of the whole column (circle plus content), written by its layout
    // callback.
    var counter by remember { mutableIntStateOf(0) }
    // Measured pixel height of the circular image surface.
    var counter2 by remember { mutableIntStateOf(0) }
    // The card starts at 40% of the image height
    val image2 by remember(counter2) {
        // Keyed on counter2, so the offset is rebuilt whenever the circle's height changes. A
        // circle measured at 200 px gives an offset of 80 px.
        mutableDoubleStateOf(counter2 * 0.4)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        // The card sits behind the column in the same Box and is drawn first, so the circle and
        // content paint on top of it.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = pxToDp(image2).dp),
            shape = RoundedCornerShape(16.dp),
            color = lazyColorScheme.current.surface.main.background,
            border = BorderStroke(1.dp, lazyColorScheme.current.gray.border),
            elevation = 0.dp,
        ) {
            // Sizes the card to the column height minus the top offset, so its bottom lines up
            // with the column's bottom. With a 600 px column and an 80 px offset, the spacer spans
            // pxToDp(600) − pxToDp(80).
            Spacer(modifier = Modifier.height((pxToDp(counter.toDouble()) - pxToDp(image2)).dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { counter = it.size.height },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 100 dp size fixes the circle, and its measured height feeds counter2.
            Surface(
                modifier = Modifier
                    .size(100.dp)
                    .onGloballyPositioned { counter2 = it.size.height },
                shape = ThemeShapes.circle,
                color = lazyColorScheme.current.surface.main.background,
                border = BorderStroke(1.dp, lazyColorScheme.current.surface.accent.outline.stroke),
                elevation = 4.dp,
            ) {
                ImageContent(
                    imageModifier = Modifier.fillMaxSize(),
                    image = image
                )
            }
            // Caller content is placed below the circle with 16 dp gaps.
            content()
        }
    }
}
