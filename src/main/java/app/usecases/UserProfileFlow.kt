package app.usecases

import app.model.UserProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * User profile flow mapping class. It maps the [UserProfileModel] upstream flow to [GetUserProfileUCResponse].
 */
private class UserProfileFlow(private val upstream: Flow<UserProfileModel>) :
    Flow<GetUserProfileUCResponse> {
    private class UserProfileFlowCollector(private val downstream: FlowCollector<GetUserProfileUCResponse>) :
        FlowCollector<UserProfileModel> {
        override suspend fun emit(value: UserProfileModel) = downstream.emit(GetUserProfileUCResponse(value))
    }

    /**
     * Each collect starts a new collection of the upstream flow and emits exactly one
     * GetUserProfileUCResponse per profile, in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<GetUserProfileUCResponse>) =
        upstream.collect(UserProfileFlowCollector(collector))
}
