/*
 * Callback that dismisses the pool access picker and passes the chosen AccessLevel to the listener
 * held in poolAccessOptions.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.AccessLevel
import app.dialogs2.PoolAccessPickerRoute

class PoolAccessSelectLauncher(private val dialog: PoolAccessPickerDialog, private val poolAccess: AccessLevel
) : () -> Unit {
    override fun invoke() {
        // The cast throws if poolAccessOptions holds another type.
        dialog.dismissWithAction {
            (dialog.poolAccessOptions.value as PoolAccessPickerRoute.PoolAccessPickerListener).onPoolAccessSelected(
                poolAccess)
        }
    }
}
