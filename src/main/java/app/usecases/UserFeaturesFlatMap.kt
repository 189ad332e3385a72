package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Maps the upstream [AuthenticatedTokenModel] flow to the user features flow of [GetUserFeaturesUC].
 *
 * @param upstream         the token flow to map.
 * @param useCase          the use case that does the actual fetching.
 */
private inline fun UserFeaturesFlatMap(
    upstream: Flow<AuthenticatedTokenModel>,
    useCase: StationApiBundle
) = upstream.flatMapLatest { token -> flow(GetUserFeaturesSuspendLambda(useCase, token)) }
