/*
 * Dismisses the support category picker and passes the chosen ArchiveDraft to the listener held in
 * categoryOptions.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.ArchiveDraft
import app.dialogs2.SupportCategoryPickerRoute

class SupportCategorySelectLauncher(private val dialog: SupportCategoryPickerDialog, private val supportCategory: ArchiveDraft
) : () -> Unit {
    override fun invoke() {
        // Nothing is sent unless dismissWithAction runs this block.
        dialog.dismissWithAction {
            (dialog.categoryOptions.value as SupportCategoryPickerRoute.SupportCategoryPickerListener).onCategorySelected(
                supportCategory)
        }
    }
}
