package energy

import androidx.compose.runtime.Composable
import app.model2.PinStatus
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Statuses other than the two pin states (loading included) get the disabled gray.
 */
@Composable
fun EnergyColorProvider(energyType: PinStatus) = a_2.a(
    when (energyType) {
        PinStatus.ON, PinStatus.Pinned -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade8
        PinStatus.OFF, PinStatus.Unpinned, PinStatus.NotPinned, PinStatus.PreOwned -> ColorSchemeFactory.lazyColorScheme.current.gray.shade9
        else -> ColorSchemeFactory.lazyColorScheme.current.gray.shade4
    }
)
