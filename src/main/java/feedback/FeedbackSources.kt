/*
 * Holds the same two dependencies and adds an empty companion object.
 */
package feedback

import app.remote.ChannelService
import app.usecases.DataRepository

class FeedbackSources(val repository: ChannelService, val cache: DataRepository) {
    companion object
}
