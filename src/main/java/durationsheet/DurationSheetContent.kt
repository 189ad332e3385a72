package durationsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.daypicker.TimeSettingsListener
import app.daypicker.TimeSettingsScreen
import app.route.DurationRoute
import contracts.DurationContract
import navigation.Navigator

/**
 * The duration sheet: [TimeSettingsScreen] over [viewModel]. Its OK hands the duration
 * picked (in milliseconds) to the listener the route was opened with, then closes through [onClose]; back
 * closes without a result.
 */
@Composable
fun DurationSheetContent(viewModel: DurationViewModel, onClose: () -> Unit, title: String) {
    val listener = remember(viewModel) { DurationSheetActions(viewModel, onClose) }
    TimeSettingsScreen.TimeSettings(viewModel, listener, title)
}

/** What the duration sheet's buttons do. */
class DurationSheetActions(private val viewModel: DurationViewModel, private val onClose: () -> Unit) : TimeSettingsListener {
    override fun onBack() = onClose()

    override fun onSubmitted() = onClose()

    override fun onSave() {
        (Navigator.listenerFor(DurationContract.route) as? DurationRoute.DurationListener)
            ?.onDurationChanged(viewModel.durationState.value.millis)
        onClose()
    }
}
