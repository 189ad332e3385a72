/*
 * Provides small icon buttons for adding, removing and image actions, plus a full-width primary
 * button bar. AddButton and RemoveButton have the same form: a 34 dp IconButton whose icon is
 * tinted by containerColor. That colour defaults to the icon tint of the current LocalColorScheme.
 * The ActionButtons object exposes both buttons under an onClick name, and its invoke builds a
 * bottom bar from the view model's primary button text.
 */
package app.ui.components2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.icons.AddIcon
import app.icons.RemoveIcon
import app.theme.LocalColorScheme
import app.ui.ImageContent

@Composable
fun AddButton(
    action: () -> Unit,
    containerColor: Color = LocalColorScheme.current.icons.tint,
) {
    IconButton(onClick = action, modifier = Modifier.size(34.dp)) {
        // A null contentDescription gives the icon no spoken label for accessibility services, so
        // only the button's click action identifies it.
        Icon(imageVector = AddIcon, contentDescription = null, tint = containerColor)
    }
}

@Composable
fun RemoveButton(
    action: () -> Unit,
    containerColor: Color = LocalColorScheme.current.icons.tint,
) {
    IconButton(onClick = action, modifier = Modifier.size(34.dp)) {
        Icon(imageVector = RemoveIcon, contentDescription = null, tint = containerColor)
    }
}

@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    image: ComposeImage,
    action: () -> Unit,
) {
    IconButton(onClick = action, modifier = modifier.size(24.dp)) {
        // Both modifiers passed to ImageContent fill the width of the 24 dp button.
        ImageContent(
            Modifier.fillMaxWidth(),
            Modifier.fillMaxWidth(),
            image,
        )
    }
}

/** The add and remove buttons, called as ActionButtons.AddButton { ... }. */
object ActionButtons {
    @Composable
    fun AddButton(onClick: () -> Unit) = app.ui.components2.AddButton(onClick)

    @Composable
    fun RemoveButton(onClick: () -> Unit) = app.ui.components2.RemoveButton(onClick)

    /** A sheet's bottom bar: its primary button across the width. */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, model: app.ui.actions.ActionButtonsViewModel, onPrimaryClick: () -> Unit) =
        app.feedback.card.CustomButton(
            modifier.fillMaxWidth().padding(16.dp),
            app.ui.components3.ButtonState(text = androidx.compose.ui.res.stringResource(model.primaryButton.text)),
            onPrimaryClick,
        )
}
