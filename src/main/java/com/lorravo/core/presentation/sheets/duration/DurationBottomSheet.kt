/*
 * Shows a bottom sheet for picking a duration, built on BaseBottomSheet. The route arguments read
 * through argsDelegate supply two things: the starting value, which goes to DurationViewModel
 * through Koin, and the title, which DurationSheetContent displays. The content closes the sheet
 * by calling finish().
 */
package com.lorravo.core.presentation.sheets.duration

import androidx.compose.runtime.Composable
import base.BaseBottomSheet
import common.SheetLayout
import contracts.DurationContract
import durationsheet.DurationSheetContent
import durationsheet.DurationViewModel
import measures.DurationValue
import navigation.argsDelegate
import navigation.contractDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DurationBottomSheet : BaseBottomSheet<DurationViewModel>() {

    private val durationStateDelegate =
        argsDelegate(this, DurationContract)
    private val durationArgsDelegate =
        contractDelegate(DurationContract)
    /**
     * The cast to DurationContract.Args throws if the delegate holds anything else. The raw value
     * is wrapped in DurationValue before it becomes the view model's construction parameter.
     */
    override val viewModel by viewModel<DurationViewModel> {
        parametersOf(DurationValue((durationStateDelegate.value as DurationContract.Args).value))
    }
    /**
     * lazyOf wraps a lambda built with the object, but the Args are read only when the lambda
     * composes.
     */
    override val content: @Composable () -> Unit by lazyOf(@Composable {
        val title = (durationStateDelegate.value as DurationContract.Args).title
        DurationSheetContent(viewModel, { finish() }, title)
    })

    override val sheetLayout: SheetLayout
        get() = SheetLayout.standard()
}
