/*
 * Draws a dismissible alert row from a BasicAlertContent: an icon, text filling the free width,
 * and a close icon. Colours are composable lambdas resolved during composition, so they follow the
 * current theme. The Info values form the blue info preset.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalColorScheme
import app.ui.ImageContent
import com.norvirio.android.R

/** What an alert shows: its icon, background colour, text and text colour. */
class BasicAlertContent(val icon: ComposeImage, val surfaceColor: @Composable () -> Color, val text: AnnotatedString, val labelColor: @Composable () -> Color)

/**
 * Info preset: blue icon tint, light blue surface and the primary text colour.
 */
val InfoIconColor: @Composable () -> Color = { LocalColorScheme.current.lightBlue.x500 }
val InfoSurfaceColor: @Composable () -> Color = { LocalColorScheme.current.lightBlue.background }
val InfoLabelColor: @Composable () -> Color = { LocalColorScheme.current.textColors.primary }

/** A rounded alert row: icon, text and a close icon that calls [onClose]. */
@Composable
fun BasicAlert(modifier: Modifier = Modifier, content: BasicAlertContent, onClose: () -> Unit) {
    // The label colour is read once and reused for the text and the close icon's tint, so both
    // always match.
    val labelColor = content.labelColor()
    Row(modifier.background(content.surfaceColor(), RoundedCornerShape(8.dp)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        ImageContent(Modifier.padding(end = 8.dp).size(24.dp), Modifier.size(24.dp), content.icon)
        // weight(1f) gives the text the width left after both icons, which pushes the close icon
        // to the end.
        Text(content.text, Modifier.weight(1f), color = labelColor)
        // The padding comes before clickable, so only the 24 dp icon box reacts to taps, not the 8
        // dp gap before it.
        ImageContent(Modifier.padding(start = 8.dp).size(24.dp).clickable(onClick = onClose), Modifier.size(24.dp),
            ComposeImageResourceColored(R.drawable.design_ic_close, { labelColor }))
    }
}
