/*
 * Click handler that reports a rating of index + 1, so index 2 reports 3.0.
 */
package app.rating2

import app.ui.components3.ItemViewModel2

class RatingSelectCallback(
    private val viewModel: ItemViewModel2,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.callback?.invoke(index.toDouble() + 1)
    }
}
