/*
 * Read-only view state the details sheet draws from: the pin chip model and the contribute flag.
 */
package app.details

import app.ui.components3.ChipItemModel
import kotlinx.coroutines.flow.StateFlow

interface DetailsActionsState {
    val sheetState: StateFlow<ChipItemModel>
    fun canContribute(): Boolean
}
