/*
 * Builds the dropdown's two items; each click forwards to the listener and then hides the menu
 * through the shared visible state.
 */
package app.stationedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Content of the dropdown menu: duplicate, divider, delete
class EditMenuContentLambda(
    private val listener: PhotoTitleListener,
    private val menuVisible: MutableState<Boolean>
) {

    /**
     * Member extension on ColumnScope: call it with this instance in scope from inside a column,
     * such as a dropdown menu's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenuItem(
            content = EditMenuItemLambdas.DuplicateMenuItem,
            onClick = DuplicateAndHideAction(
                listener = listener,
                menuVisible = menuVisible
            )
        )
        Divider()
        DropdownMenuItem(
            content = EditMenuItemLambdas.DeleteMenuItem,
            onClick = DeleteAndHideAction(
                listener = listener,
                menuVisible = menuVisible
            )
        )
    }
}
