package app.usecases

import app.model.UserProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * User profile flow mapping class. It maps the [UserProfileModel] upstream flow to [GetUserProfileResponse].
 */
private class UserProfileFlow(private val upstream: Flow<UserProfileModel>) :
    Flow<GetUserProfileResponse> {
    private class UserProfileFlowCollector(private val downstream: FlowCollector<GetUserProfileResponse>) :
        FlowCollector<UserProfileModel> {
        override suspend fun emit(value: UserProfileModel) = downstream.emit(GetUserProfileResponse(value))
    }

    /**
     * Each collect starts a new collection of the upstream flow and emits exactly one
     * GetUserProfileResponse per profile, in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<GetUserProfileResponse>) =
        upstream.collect(UserProfileFlowCollector(collector))
}
