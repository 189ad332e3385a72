/*
 * Adapts an item view model into a callable that forwards to its onClick.
 */
package app.rating2

import app.ui.components3.ItemViewModel2

class ClickAction(private val viewModel: ItemViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.onClick?.invoke()
    }
}
