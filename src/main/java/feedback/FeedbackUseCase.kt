package feedback

import app.remote.ChannelService
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow

/** Loads one community feedback by id with the current user's token. */
interface FeedbackUseCase {
    fun observeFeedback(feedbackId: Long): Flow<Any?>
}

fun FeedbackUseCase(service: ChannelService, dataRepository: DataRepository): FeedbackUseCase =
    GetCommunityFeedbackUC(service, dataRepository)
