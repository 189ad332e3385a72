package energy

import androidx.compose.runtime.Composable
import app.model2.PinStatus
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * The when has no else branch, so a new PinStatus value must get its own color here.
 */
@Composable
fun EnergyColorProvider(energyType: PinStatus) = a_2.a(
    when (energyType) {
        PinStatus.FREE -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade8
        PinStatus.PAID -> ColorSchemeFactory.lazyColorScheme.current.gray.shade9
        PinStatus.ERROR -> ColorSchemeFactory.lazyColorScheme.current.gray.shade4
    }
)
