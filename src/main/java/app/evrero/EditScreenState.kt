package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme
import app.ui.DualTextItem
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the edit screen reads from its presenter: the load status, the current step, the toolbar and the stepper. */
interface ResponseSignal {
    fun statusFlow(): StateFlow<ListEntry>
    fun stepFlow(): MutableStateFlow<Int>
    fun toolbarFlow(): StateFlow<DualTextItem>
    fun stepperState(): StepperHolder
}

/** The step tabs of the edit screen. */
class StepperHolder(val items: StateFlow<List<ContributionItem>>)

internal val LocationStepIconColor: @Composable () -> Color = { lazyColorScheme.current.gray.icon }
internal val InformationStepIconColor: @Composable () -> Color = { lazyColorScheme.current.gray.icon }
internal val StationsStepIconColor: @Composable () -> Color = { lazyColorScheme.current.gray.icon }
internal val PhotosStepIconColor: @Composable () -> Color = { lazyColorScheme.current.gray.icon }
internal val ValidationStepIconColor: @Composable () -> Color = { lazyColorScheme.current.gray.icon }
