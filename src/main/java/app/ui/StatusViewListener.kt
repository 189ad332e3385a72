/*
 * Status view callbacks, layered on top of the SheetController contract.
 */
package app.ui

import app.planner.SheetController

interface StatusViewListener : SheetController {
    fun onDismiss()
    fun onConfirm()
    fun onSave()
    fun onOnboardingDone()
}
