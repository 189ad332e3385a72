package designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import image.ResourceImage

/** A measured size in pixels. */
class MeasuredSize(val width: Float, val height: Float)

/** Reports the size the element is laid out at, in pixels. */
fun Modifier.onMeasured(onMeasured: (MeasuredSize) -> Unit): Modifier =
    onSizeChanged { onMeasured(MeasuredSize(it.width.toFloat(), it.height.toFloat())) }

fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** A drawable resource. */
@Composable
fun AppImage(modifier: Modifier = Modifier, image: ResourceImage, contentDescription: String) {
    Image(painterResource(image.resource), contentDescription, modifier)
}
