package feedback

import app.model.AuthenticatedTokenModel
import app.community.CheckinRequest
import app.community.CommunityModel
import app.result.emitToFlow as emitResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun AddCheckinFetch(
    collector: FlowCollector<CommunityModel>,
    useCase: AddCheckinUC,
    checkin: CheckinRequest,
    location: AuthenticatedTokenModel,
) {
    // The checkin is sent through createCheckin with the raw token value; the result is emitted
    // as-is.
    val result = useCase.feedbackRepository.createCheckin(checkin, location.token.value)
    emitResult(result, collector)
}
