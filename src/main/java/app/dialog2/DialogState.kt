/*
 * Describes everything DialogBody reads: optional texts and image, two button states exposed as
 * flows, the button layout, content alignment and test tags.
 */
package app.dialog2

import androidx.compose.ui.text.style.TextAlign
import app.compose.image.ComposeImage
import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.StateFlow

interface DialogState {
    val image: ComposeImage?
    val subtitle: String?
    val title: String?
    val content: String?
    val button1Flow: StateFlow<ButtonState?>
    /**
     * A null on either flow hides that button.
     */
    val button2Flow: StateFlow<ButtonState?>
    val buttonLayout: ButtonsAlignment
    val contentStyle: TextAlign
    val testTag: String
    val contentTestTag: String?

    fun hasImage(): Boolean
}
