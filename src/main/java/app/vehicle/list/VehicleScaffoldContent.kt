/*
 * Fills the Scaffold content slot with a full-width Surface, inset by the padding the Scaffold
 * supplies and colored with the primary background, that hosts VehicleContentLayout.
 */
package app.vehicle.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorSchemeFactory
import app.ui.consumption.VehicleListener
import app.ui.consumption.VehicleScreenState

class VehicleScaffoldContent(
    private val vehicles: VehicleScreenState,
    private val listener: VehicleListener,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Applying paddingValues keeps the content from lying under the Scaffold's top bar.
        Modifier.fillMaxWidth()
            .padding(paddingValues)
            .let {

                // A new VehicleContentLayout is built and invoked each time the Surface content
                // recomposes.
                Surface(
                    modifier = it,
                    color = ColorSchemeFactory.lazyColorScheme.current.container.background.primary,
                    content = { VehicleContentLayout(vehicles, listener)() }
                )
            }
    }
}
