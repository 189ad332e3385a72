/*
 * Route content that draws VehicleConsumptionScreen with the state and listener captured at
 * construction.
 */
package app.uservehicle

import androidx.compose.runtime.Composer
import app.route4.RouteEntry
import app.ui.consumption.VehicleConsumptionScreen
import app.ui.consumption.VehicleListener
import app.ui.consumption.VehicleScreenState

class ContentLambda(val `$viewState`: VehicleScreenState, val `$listener`: VehicleListener) : Function3<RouteEntry, Composer, Int, Unit> {
    override fun invoke(
        entry: RouteEntry,
        composer: Composer,
        changed: Int,
    ) {
        // When the masked changed flags equal 16 and the composer allows skipping, the group is
        // skipped instead of being redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            VehicleConsumptionScreen(`$viewState`, `$listener`, composer, 0)
        }
    }
}
