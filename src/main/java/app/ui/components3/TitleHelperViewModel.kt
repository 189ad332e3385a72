/*
 * Pairs a title with the callback to run when it is clicked.
 */
package app.ui.components3

data class TitleHelperViewModel(
        val title: String,
        val onClick: () -> Unit,
)
