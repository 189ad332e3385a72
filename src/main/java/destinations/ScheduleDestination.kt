/*
 * Describes the Schedule bottom-sheet route, which has no deep link. Its Bundle passes in a single
 * Schedule. ScheduleListener reports changes as a list of DaySchedule entries rather than as a
 * Schedule.
 */
package destinations

import navigation.args.RouteArgs
import app.routing.RouteListener
import app.model2.DaySchedule
import kotlinx.parcelize.Parcelize
import app.model.Schedule
import navigation.BaseDestination

class ScheduleDestination(
    route: String,
    deepLink: Int?,
) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION: ScheduleDestination = ScheduleDestination("/bottomSheet/Schedule", null)
    }

    interface ScheduleListener : RouteListener {

        fun onScheduleChanged(schedules: List<DaySchedule>)

    }

    @Parcelize
    data class Bundle(
        val data: Schedule
    ) : RouteArgs
}
