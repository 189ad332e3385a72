/*
 * Click handler that reports a rating of index + offset + 1, so index 0 with offset 4 gives 5.0.
 */
package app.rating2

import app.ui.components3.ItemViewModel2

class RatingHalfSelectCallback(
    private val viewModel: ItemViewModel2,
    private val index: Int,
    private val offset: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.callback?.invoke(index.toDouble() + offset + 1)
    }
}
