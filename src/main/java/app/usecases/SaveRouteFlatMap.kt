package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Maps each upstream token to the route saving flow of [SaveRouteUC].
 *
 * @param upstream     the upstream token flow.
 * @param useCase      the use case that saves the route.
 * @param routeName    the name of the route.
 * @param routeId      the ID of the route.
 */
private inline fun SaveRouteFlatMap(
    upstream: Flow<AuthenticatedTokenModel>,
    useCase: RouteFlowFactory,
    routeName: String?,
    routeId: Int?
): Flow<Any> = upstream
        .flatMapLatest { token: AuthenticatedTokenModel ->
            flow {
                // The route call returns before the token is emitted, so downstream sees the token
                // only after saving; a newer token cancels an unfinished save.
                useCase.routeFlow(routeName.orEmpty(), routeId).collect()
                emit(token)
            }
        }
