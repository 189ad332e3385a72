/*
 * Composable content that shows the info-circle drawable in a 22dp box. The image fills the box
 * and is tinted by ThemeTextColor. ConsumptionSection uses it as the content of its IconButton.
 */
package app.ui.consumption

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object InfoIconHolder {
    val content: @Composable () -> Unit = {
        ImageContent(
            Modifier.size(22.dp),
            Modifier.fillMaxSize(),
            ComposeImageResourceColored(
                R.drawable.design_ic_info_circle_out,
                ThemeTextColor
            )
        )
    }
}
