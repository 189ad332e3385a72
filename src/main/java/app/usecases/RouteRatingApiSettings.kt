/*
 * Pairs a DownloadService with a DataRepository, both exposed as properties.
 */
package app.usecases

import app.remote.DownloadService

class RouteRatingApiSettings(val api: DownloadService, val settings: DataRepository)
