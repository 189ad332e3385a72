package energy

import androidx.compose.runtime.Composable
import app.model2.PinStatus
import app.theme.ColorSchemeFactory

/**
 * Statuses other than the two pin states (loading included) get the disabled gray.
 */
@Composable
fun EnergyColorProvider(energyType: PinStatus) = 
    when (energyType) {
        PinStatus.ON, PinStatus.Pinned -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade8
        PinStatus.OFF, PinStatus.Unpinned, PinStatus.NotPinned, PinStatus.PreOwned -> ColorSchemeFactory.lazyColorScheme.current.gray.shade9
        else -> ColorSchemeFactory.lazyColorScheme.current.gray.shade4
    }

