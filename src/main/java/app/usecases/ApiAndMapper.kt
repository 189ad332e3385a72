/*
 * Pairs a TimelineService with a DataRepository as one dependency holder.
 */
package app.usecases

import app.remote.TimelineService

class ApiAndMapper(val service: TimelineService, val mapper: DataRepository) {
}
