/*
 * Pairs a TrackService with a ChargesLocalStore as one dependency holder.
 */
package app.usecases

import app.remote.TrackService

class VehicleServiceHolder(val service: TrackService, val config: ChargesLocalStore)
