package app.loading

import install.InstallState
import listeners.InstallStateListener

/**
 * Forwards every install state update to the handler.
 */
class LoadingResultListener(
    private val handler: (InstallState) -> Unit,
) : InstallStateListener {
    override fun onStateUpdate(state: InstallState) = handler(state)
}
