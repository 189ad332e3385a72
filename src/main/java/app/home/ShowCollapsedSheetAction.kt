/*
 * Stores the given chapter as selected and then sets the shared view model's sheet to Collapsed,
 * in that order.
 */
package app.home

import app.model.Chapter
import app.ui.SheetValue
import com.lorravo.feature.home.presentation.BottomSheetViewModel

class ShowCollapsedSheetAction(private val viewModel : BottomSheetViewModel,private val state : Chapter) : ()-> Unit {
        override fun invoke() {
            viewModel.selectedChapter.value = state
            viewModel.sheetValue.value = SheetValue.Collapsed
        }
    }
