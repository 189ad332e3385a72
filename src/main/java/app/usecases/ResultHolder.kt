/*
 * Stores an availability source and exposes it as result, typed only as Any.
 */
package app.usecases

import app.garvitec.AvailabilitySource

class ResultHolder(
    availability: AvailabilitySource
) {
    val result: Any = availability
}
