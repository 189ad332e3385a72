/*
 * Places a reduced-speed step for a route instruction at a point chosen from its decoded polyline,
 * taken from around the first half of the instruction's distance. The polyline is only decoded
 * when both reducedSpeed and polyline are present.
 */
package app.mapping

import app.converters.toDistance
import app.geo.distanceBetween
import app.model.LocationModel
import app.model.RouteStepReducedSpeedModel
import app.result.Distance2
import app.usecases.KeyCodeDecoder
import app.util.invokeIfNotNull
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import t20.x_2

fun RouteInstructionEntity.toRouteInstruction(): RouteStepReducedSpeedModel? {
    val points = this.reducedSpeed?.let {
        polyline?.let { coded -> KeyCodeDecoder.decode(coded) }
    }
    // Keeps the points lying within the first half of the instruction's distance
    val halfPoint = points?.run {
        var acc: Pair<Distance2, LocationModel>? = null
        // acc holds the running distance and the last point. For example, with a distance of 1000
        // the limit is 500, and cumulative distances of 0, 300 and 550 keep the first two points
        // before stopping.
        takeWhile { point ->
            val prev: Distance2 = acc?.first ?: Distance2(0.0)
            val diff = acc?.second?.run { distanceBetween(this, point) } ?: Distance2(0.0)
            val traveled = Distance2(prev.value + diff.value)
            acc = traveled to point
            val peekDiff = this@toRouteInstruction.distance?.let {
                Distance2(it / 2.0)
            } ?: Distance2(0.0)
            traveled <= peekDiff
        }
    }?.let { x_2.T(it) }
    return invokeIfNotNull({ point: LocationModel ->
        RouteStepReducedSpeedModel(
            distance = this.reducedSpeed!!.toDistance(),
            point = point
        )
    }, halfPoint)
}
