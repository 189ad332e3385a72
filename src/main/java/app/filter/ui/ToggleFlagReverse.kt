/*
 * Applies the same inversion as ToggleFlagForward: selected copies become unselected.
 */
package app.filter.ui

import app.ui.SelectableLineViewModel

class ToggleFlagReverse : Function1<SelectableLineViewModel, SelectableLineViewModel> {
    override fun invoke(p1: SelectableLineViewModel) = p1.copyWithSelected(!p1.isSelected)
}
