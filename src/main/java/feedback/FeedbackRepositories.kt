/*
 * Plain holder pairing a channel service with a data repository.
 */
package feedback

import app.remote.ChannelService
import app.usecases.DataRepository

class FeedbackRepositories(val repository: ChannelService, val cache: DataRepository)
