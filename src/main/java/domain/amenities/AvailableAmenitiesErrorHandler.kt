/*
 * Rethrows any flow error as what ErrorReporter.report returns, so this never returns normally.
 */
package domain.amenities

import app.model.Amenity
import app.util.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

class AvailableAmenitiesErrorHandler {
    suspend fun FlowCollector<List<Amenity>>.handle(error: Throwable): Nothing = throw ErrorReporter.report(error)
}
