/*
 * Writes a sheet value, fixed at construction, into the home view model's sheet state. The host
 * must be a HomeActivity.
 */
package com.lorravo.feature.home.presentation

import app.ui.SheetValue

class SetSheetStateLambda(private val sheetHost: BottomSheetHost, private val sheetState: SheetValue): ()->Unit {
    override fun invoke() {
        (sheetHost as HomeActivity).homeViewModel().sheet.sheetValue.value = sheetState

    }

}
