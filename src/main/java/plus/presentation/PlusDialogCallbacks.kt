/*
 * Lists the actions a Plus paywall sheet can trigger. Defaults send cancel, back and CGU to close
 * or openWebsite, retry to onRefresh, and confirm or purchase to onPrimaryAction.
 */
package plus.presentation

import app.planner.SheetController

interface PlusDialogCallbacks : SheetController {

    fun onCancel() = close()

    fun onRetry() = onRefresh()

    fun onConfirm() = onPrimaryAction()

    fun onRefresh()

    fun onPrimaryAction()

    fun restore()

    fun openSupport()

    fun openWebsite()

    fun close()

    fun openCGU() = openWebsite()

    suspend fun purchase() = onPrimaryAction()

    override fun onBack() = close()

    override fun onSubmitted() = Unit
}
