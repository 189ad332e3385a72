package app.injection2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.ui.SwitchLineViewModel

/** A label with a switch at the end of the line ([app.ui.SwitchLine]); [onCheckChanged] gets the switch's new state. */
@Composable
fun SwitchLine(modifier: Modifier = Modifier, model: SwitchLineViewModel, onCheckChanged: (Boolean) -> Unit) =
    app.ui.SwitchLine(modifier, model, onCheckChanged)

/** Makes the item clickable as a whole. */
fun Modifier.clickableItem(onClick: () -> Unit) = clickable(onClick = onClick)

/** The plural [id] for [quantity], which fills its placeholder. */
@Composable
fun quantityString(id: Int, quantity: Int): String = pluralStringResource(id, quantity, quantity)
