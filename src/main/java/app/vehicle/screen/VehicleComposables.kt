/*
 * Holds the two composable lambdas used by VehicleActivityUI: the close icon in its top bar and
 * the body of each pager page.
 */
package app.vehicle.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

/**
 * The close drawable is drawn at 24 dp inside 8 dp of padding and tinted through
 * ColorSchemeProvider.
 */
internal val closeIconContent: @Composable () -> Unit = {
    ImageContent(
        modifier = Modifier
            .padding(8.dp),
        imageModifier = Modifier
            .size(24.dp),
        image = ComposeImageResourceColored(
            R.drawable.design_ic_close,
            ColorSchemeProvider
        )
    )
}

/**
 * Unpacks a tab pair: first is the page state, second its listener.
 */
internal val contentLambda: @Composable (Pair<VehicleScreenState, VehicleSearchListener>) -> Unit = {
    VehicleScreenContent(it.first, it.second)
}
