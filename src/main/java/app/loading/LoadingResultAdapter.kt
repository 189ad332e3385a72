/*
 * Adapts a Kotlin lambda to Play Core's InstallStateUpdatedListener, passing each install state
 * update unchanged to the handler.
 */
package app.loading

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class LoadingResultAdapter(
    private val handler: (InstallState) -> Unit,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) = handler(state)
}
