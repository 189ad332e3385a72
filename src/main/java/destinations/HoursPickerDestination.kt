/*
 * Describes the HoursPicker bottom-sheet route, shared through one DESTINATION instance with no
 * deep link. Callers open it with a Bundle of optional start and end times. They receive the
 * picked pair through HoursPickerListener.
 */
package destinations

import navigation.args.RouteArgs
import app.routing.RouteListener
import kotlinx.parcelize.Parcelize
import navigation.BaseDestination
import korlibs.time.Time

class HoursPickerDestination(
    route: String,
    deepLink: Int?,
) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION: HoursPickerDestination = HoursPickerDestination("/bottomSheet/HoursPicker", null)
    }

    interface HoursPickerListener : RouteListener {

        /**
         * Times come back as Double, while the Bundle carries Time values.
         */
        fun onHoursPicked(startTime: Double, endTime: Double)

    }

    @Parcelize
    data class Bundle(
        val startTime: Time?,
        val endTime: Time?,
    ) : RouteArgs
}
