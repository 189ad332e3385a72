/*
 * Creates a fresh BottomSheetViewModel each time it is invoked.
 */
package com.lorravo.core.bottomSheets.signIn

import sheet.BottomSheetViewModel

object SignInStateFactory : () -> BottomSheetViewModel {

    override fun invoke() = BottomSheetViewModel()
}
