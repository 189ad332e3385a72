package com.lorravo.core.presentation.sheets.percent

import androidx.compose.runtime.Composable
import base.BaseBottomSheet
import common.SheetLayout
import contracts.PercentContract
import navigation.routeArgs
import navigation.contractDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import percentsheet.PercentSheetContent
import percentsheet.PercentViewModel

class PercentBottomSheet : BaseBottomSheet<PercentViewModel>() {

    private val percentStateDelegate =
        routeArgs(this, PercentContract)
    private val percentArgsDelegate =
        contractDelegate(PercentContract)
    override val viewModel by viewModel<PercentViewModel> {
        // The percent value is passed to the view model unwrapped, unlike the duration sheet,
        // which wraps its value in DurationValue first.
        parametersOf((percentStateDelegate.value as PercentContract.Args).value)
    }
    override val content: @Composable () -> Unit by lazyOf(@Composable {
        val title = (percentStateDelegate.value as PercentContract.Args).title
        PercentSheetContent(viewModel, { finish() }, title)
    })

    override val sheetLayout: SheetLayout
        get() = SheetLayout.standard()

    /**
     * When no percent is selected the sheet is closed with finish(), otherwise the parent back
     * handling runs (which closes it the same way).
     */
    override fun onBackPressed() {
        if (viewModel.selectedPercent.value == null) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /** Hands the level picked, if any, to the route's listener (a `(Number) -> Unit`). */
    @Suppress("UNCHECKED_CAST")
    override fun finish() {
        viewModel.selectedPercent.value?.let { (percentArgsDelegate.value as? (Number) -> Unit)?.invoke(it) }
        super.finish()
    }
}
