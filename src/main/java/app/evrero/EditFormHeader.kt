/*
 * Two composables for the editor's header. ItemChip lays out a toolbar slot, a text, and a
 * trailing slot in one row, with an optional divider underneath. ItemActions is a dropdown that
 * lists the steps by label. Choosing a step closes the menu and runs ItemSelectAction for that
 * step's index.
 */
package app.evrero

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A header bar: the toolbar's button, the text, then the trailing actions, over a divider of the given height. */
@Composable
internal fun ItemChip(
    modifier: Modifier,
    contentModifier: Modifier,
    containerColor: Color,
    divider: Int,
    text: String,
    textColor: Color,
    toolbar: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
) {
    androidx.compose.foundation.layout.Column(modifier) {
        Row(contentModifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            toolbar()
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text all the width left after the slots and the spacer, which
            // pushes the trailing content to the end.
            Text(text, Modifier.weight(1f), color = textColor)
            trailingIcon()
        }
        // A divider value of 0 or less draws nothing. Otherwise the divider is drawn in
        // containerColor, that many dp thick.
        if (divider > 0) Divider(color = containerColor, thickness = divider.dp)
    }
}

/** The steps of the editor in a menu; choosing one selects it through the view model. */
@Composable
internal fun ItemActions(items: List<ContributionItem>, listener: EditFormViewModel) {
    // remember keeps the open flag across recompositions; the menu starts closed.
    val expanded = remember { mutableStateOf(false) }
    IconButton(onClick = { expanded.value = true }) { Icon(Icons.Filled.ArrowDropDown, null) }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        // The list position is the index passed on, so items must be in step order.
        items.forEachIndexed { index, item ->
            val select = ItemSelectAction(listener, index)
            // The menu closes before the step is selected.
            DropdownMenuItem(onClick = { expanded.value = false; select() }) { Text(item.label) }
        }
    }
}
