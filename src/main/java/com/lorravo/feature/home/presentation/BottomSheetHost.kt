/*
 * Opens the comments area of the home bottom sheet by acting on HomeActivity's home view model.
 */
package com.lorravo.feature.home.presentation

import app.home.HomeScreenView
import app.ui.SheetValue

interface BottomSheetHost : HomeScreenView {

 fun expandSheet(item: Int) {
  // Any implementer must be a HomeActivity, or this cast throws ClassCastException.
  val host = this as HomeActivity
  // At ordinal 1 the item is stored and the sheet becomes Expanded. At ordinal 3 only the item is
  // stored. Any other state changes nothing.
  when (host.homeViewModel().sheet.sheetValue.value.ordinal) {
   1 -> {host.homeViewModel().detailsVM.commentsExpanded.value = item
    host.homeViewModel().sheet.sheetValue.value = SheetValue.Expanded}

   3 -> host.homeViewModel().detailsVM.commentsExpanded.value = item
   }
 }

}
