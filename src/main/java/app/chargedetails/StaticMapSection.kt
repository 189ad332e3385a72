/*
 * Builds a Google Static Maps request URL centred on the view model's location, with one marker at
 * that point, and shows the fetched image at full width in a box matching the requested image's
 * proportions.
 */
package app.chargedetails

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.image.UrlIllustration
import app.ui.ImageContent
import com.norvirio.android.R
import kotlin.math.roundToInt

@Composable
fun StaticMapContent(viewModel: StaticMapViewModel) {
    val width = 640
    // 640 * 0.68 = 435.2, which rounds to 435, so the request asks for a 640x435 image.
    val height = (width * 0.68f).roundToInt()
    val location = viewModel.location
    // Without an icon URL, the marker falls back to the red colour style.
    val iconUrl = viewModel.iconURL?.let { icon -> "icon:$icon" } ?: "color:red"
    val apiKey = stringResource(id = R.string.GOOGLE_API_KEY_STATIC_MAP)
    // The API key is read from a string resource.
    val urlString = "https://maps.googleapis.com/maps/api/staticmap?" +
            "&center=${location.latitude},${location.longitude}" +
            "&markers=$iconUrl|${location.latitude},${location.longitude}" +
            "&zoom=18" +
            "&size=${width}x${height}" +
            "&maptype=roadmap" +
            "&key=$apiKey"

    ImageContent(
        modifier = Modifier
            .fillMaxWidth()
            // 1 / 0.68, the ratio of the requested map image
            .aspectRatio(ratio = 1.4705882f),
        imageModifier = Modifier.fillMaxSize(),
        image = UrlIllustration(urlString, null)
    )
}
