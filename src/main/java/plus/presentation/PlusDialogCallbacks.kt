package plus.presentation

import app.planner.SheetController

/**
 * Dialog actions for the paywall sheet, on top of the sheet control it inherits.
 */
interface PlusDialogCallbacks : SheetController {

    fun onCancel()

    fun onRetry()

    fun onConfirm()
}
