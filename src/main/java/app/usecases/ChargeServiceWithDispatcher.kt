/*
 * Pairs a timeline service with a ChargesLocalStore for use-case code.
 */
package app.usecases

import app.remote.TimelineService

class ChargeServiceWithDispatcher(
    val service: TimelineService,
    val dispatcher: ChargesLocalStore
)
