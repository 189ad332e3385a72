/*
 * Composable wrapper that forwards a screen state and search listener to VehicleScreenContent.
 */
package app.vehicle.screen

import androidx.compose.runtime.Composable

class ScreenContent(
    private val state: VehicleScreenState,
    private val listener: VehicleSearchListener
) {
    @Composable
    operator fun invoke() {
        VehicleScreenContent(state = state, listener = listener)
    }
}
