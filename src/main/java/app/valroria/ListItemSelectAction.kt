/*
 * Turns a Boolean check callback into a filter selection. Each call forwards the pair's filter
 * item to the listener and ignores both the checked flag and the pair's view model.
 */
package app.valroria

import discount.DiscountValue as FilterItem
import app.ui.SelectableLineViewModel

internal class ListItemSelectAction internal constructor(
    private val listener: SettingsActionListener,
    private val selection: kotlin.Pair<SelectableLineViewModel, FilterItem>
) : Function1<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        listener.onFilterSelected(selection.second)
    }
}
