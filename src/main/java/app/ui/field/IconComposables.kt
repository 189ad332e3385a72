/*
 * Holds one shared composable that draws the forward chevron, tinted by ThemeLambda's gray primary
 * color, with 18 dp padding on every side.
 */
package app.ui.field

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R

object IconComposables {

    /**
     * Stored as a value, so every caller gets the same lambda instance.
     */
    val composableLambda: @Composable () -> Unit = {
        ImageContent(
            image = ComposeImageResourceColored(
                R.drawable.design_ic_chevron_forward,
                ThemeLambda.instance,
            ),
            modifier = Modifier.padding(18.dp)
        )
    }

}
