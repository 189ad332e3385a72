/*
 * Places one ActionButton per view model and tags each with its layoutId so a parent layout can
 * position it.
 */
package app.header2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.feedback.card.ActionButton
import app.ui.components3.IconButtonViewModel

@Composable
fun renderHeaderButtons(headerButtons: List<IconButtonViewModel>) {
    headerButtons.forEach { ActionButton(Modifier.layoutId(it.layoutId), it) }
}
