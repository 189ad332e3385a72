/*
 * Wraps HomeScreenView.updateSheet as a plain function taking the new sheet value.
 */
package app.home

import app.ui.SheetValue

class SheetUpdater(private val view: HomeScreenView) : (SheetValue) -> Unit {
    override fun invoke(sheetValue: SheetValue) {
        view.updateSheet(sheetValue)
    }
}
