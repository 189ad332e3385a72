/*
 * Collapses the home bottom sheet by writing Collapsed into the home view model's sheet value, so
 * the host must be a HomeActivity.
 */
package com.lorravo.feature.home.presentation

import app.ui.SheetValue

class CollapseSheetLambda(private val sheetHost: BottomSheetHost): ()->Unit {
    override fun invoke() {
        (sheetHost as HomeActivity).homeViewModel().sheet.sheetValue.value = SheetValue.Collapsed

    }

}
