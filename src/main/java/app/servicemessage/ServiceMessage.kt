/*
 * Draws a service message banner from a ServiceMessageModel. Its colours, text, optional leading
 * icon and tap action come from the model. The close icon reports through onDismissMessage.
 */
package app.servicemessage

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
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import app.ui.components3.ServiceMessageModel
import com.norvirio.android.R

/** A coloured message banner: optional leading icon, the message (tap runs its onClick) and a close icon. */
@Composable
fun ServiceMessage(modifier: Modifier = Modifier, serviceMessageVm: ServiceMessageModel, onDismissMessage: () -> Unit) {
    // Read once per composition, so the close icon's colour lambda returns this captured value.
    val iconColor = serviceMessageVm.getIconColor()
    // Modifier order matters here. The first 16dp padding is a margin outside the rounded
    // background. The clickable covers only the coloured area, and the 12dp padding insets the
    // content inside it.
    Row(
        modifier = modifier.padding(16.dp).background(serviceMessageVm.getBackgroundColor(), RoundedCornerShape(8.dp))
            .clickable(onClick = serviceMessageVm.onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No leading icon and no spacing are drawn when the model has none.
        serviceMessageVm.leadingIcon?.let { ImageContent(Modifier.padding(end = 8.dp).size(24.dp), Modifier.size(24.dp), it) }
        Text(serviceMessageVm.message, Modifier.weight(1f), color = serviceMessageVm.getMessageColor())
        // The close icon has its own clickable, so a tap on it is handled there and dismisses the
        // message.
        ImageContent(Modifier.padding(start = 8.dp).size(24.dp).clickable(onClick = onDismissMessage), Modifier.size(24.dp),
            ComposeImageResourceColored(R.drawable.design_ic_close, { iconColor }))
    }
}
