/*
 * Renders an info dialog from the InfoBundle its config holds, showing each optional part only
 * when it is set. Button clicks go to a listener found on the dialog or the navigator. DialogBody
 * wraps the same content in a Box.
 */
package infodialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog2.ButtonsAlignment
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.ui.ImageContent
import navigation.Navigator

/** Icon, title, text, optional [content] and the bundle's buttons; clicks go to the route's listener. */
@Composable
fun InfoDialogContent(dialog: BaseComposeDialog, config: InfoDialogConfig, content: (@Composable () -> Unit)? = null) {
    val bundle = config.routeParam
    // Listener lookup order: first the dialog's own infoListener, when the dialog implements
    // IInfoDialog and gives one. Next comes the navigator's listener for InfoRoute, if it is an
    // InfoListener. Otherwise an empty object keeps only the interface's default methods.
    val listener = (dialog as? IInfoDialog)?.infoListener ?: Navigator.listenerFor(InfoRoute) as? InfoRoute.InfoListener ?: object : InfoRoute.InfoListener {}
    Column(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
        // ImageContent draws every kind of illustration, the loading animations too.
        bundle.icon?.let { ImageContent(image = it) }
        bundle.title?.let { Text(it, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center) }
        bundle.content?.let { Text(it, textAlign = TextAlign.Center) }
        // The error code needs both showErrorCode and a non-null code.
        if (bundle.showErrorCode) bundle.errorCode?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        content?.invoke()
        // Defined once so that both layouts show the same buttons in the same order: button1 as a
        // text button calling onTertiaryClick, and button2 as a filled button calling
        // onPrimaryClick.
        val buttons = @Composable {
            bundle.button1?.let { TextButton({ listener.onTertiaryClick(dialog) }) { Text(it) } }
            bundle.button2?.let { Button({ listener.onPrimaryClick(dialog) }) { Text(it) } }
        }
        val loading by config.isLoading.collectAsState()
        // While isLoading is true, a spinner replaces the buttons; STACKED puts them in a column,
        // and any other alignment puts them in a row.
        if (loading) CircularProgressIndicator() else if (bundle.buttonsAlignment == ButtonsAlignment.STACKED) Column { buttons() } else Row { buttons() }
    }
}

/** The info dialog's frame around [content], for dialogs that hold their own view model ([presenter]). */
@Composable
fun DialogBody(modifier: Modifier = Modifier, dialog: BaseComposeDialog, presenter: InfoDialogConfig, content: @Composable () -> Unit) =
    Box(modifier) { InfoDialogContent(dialog, presenter, content) }
