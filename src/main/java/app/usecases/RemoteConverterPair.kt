/*
 * Pairs an EpisodeService with a ChargesLocalStore in one injectable object.
 */
package app.usecases

import app.remote.EpisodeService

class RemoteConverterPair(
    val remote: EpisodeService,
    val converter: ChargesLocalStore
)
