package app.loading

import appupdate.UpdateManager

/**
 * Completes a downloaded update when invoked.
 */
class ResumeUpdateAction(private val manager: UpdateManager) : () -> Unit {
    override fun invoke() {
        manager.completeUpdate()
    }
}
