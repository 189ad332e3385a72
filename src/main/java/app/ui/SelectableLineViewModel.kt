/*
 * Immutable data for one selectable text line, with flags for a divider and for deletion.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString

data class SelectableLineViewModel(
    val id: String,
    val text: AnnotatedString,
    val isSelected: Boolean,
    val divider: Boolean,
    val canDelete: Boolean
) {

    /**
     * Gives the same result as copy(isSelected = isSelected): every other field is carried over
     * unchanged.
     */
    fun copyWithSelected(isSelected: Boolean): SelectableLineViewModel {
        return SelectableLineViewModel(
            id = this.id,
            text = this.text,
            isSelected = isSelected,
            divider = this.divider,
            canDelete = this.canDelete
        )
    }
}
