/*
 * Captures the callbacks and state, so that invoking the instance inside composition renders
 * ConnectorPowerSection with them.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable

class ConnectorsPanelUpdater(
    callbacks: VelleVikEditCallbacks,
    state: VelleVikEditState
) {
    val callbacks: VelleVikEditCallbacks = callbacks

    val state: VelleVikEditState = state

    @Composable
    public operator fun invoke() {
        ConnectorPowerSection(callbacks, state)
    }
}
