/*
 * Shows the newsletter prompt as a Compose dialog fed from two places. The route's Config, read
 * from its args, supplies the illustration, description and button labels. The listener Navigator
 * returns for the route supplies the title and subtitle and answers the buttons.
 */
package prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.route.RouteDialogListener
import navigation.Navigator
import navigation.routeArgs

/** The newsletter prompt: illustration, the listener's title and subtitle, the description, then accept and refuse. */
class NewsletterDialog : BaseComposeDialog() {

    private val presenter = DialogComposeView()
    private val config: NewsletterRoute.Config by routeArgs(NewsletterRoute.instance)
    /**
     * A getter, so it is looked up on every read; if the listener is missing or not a
     * RouteDialogListener, the title and subtitle are left out and both buttons just close.
     */
    private val listener get() = Navigator.listenerFor(NewsletterRoute.instance) as? RouteDialogListener

    override fun presenter(): DialogComposeView = presenter

    override val backgroundColor: @Composable () -> Color = { Color.White }

    override val dialogContent: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The illustration is a composable, invoked here for its painter.
            Image(config.image(), null, Modifier.size(120.dp))
            listener?.title()?.let { Text(it, textAlign = TextAlign.Center) }
            listener?.subtitle()?.let { Text(it, textAlign = TextAlign.Center) }
            // The description shows whether or not a listener is found.
            Text(config.description, textAlign = TextAlign.Center)
            // The accept button is the listener's secondary action, which tells whether the prompt stays open.
            Button({ if (listener?.onSecondaryAction(this@NewsletterDialog) != true) finish() }, Modifier.fillMaxWidth()) { Text(config.acceptCTA) }
            // Refuse always closes the dialog, after the listener's primary action.
            TextButton({ listener?.onPrimaryAction(); finish() }, Modifier.fillMaxWidth()) { Text(config.refuseCTA) }
        }
    }
}
