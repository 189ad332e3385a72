/*
 * Holds a TrackService and a ChargesLocalStore as public read-only properties.
 */
package app.usecases

import app.remote.TrackService

class StationApiHolder(val api: TrackService, val mapper: ChargesLocalStore)
