/*
 * Runs a GetUserInvoicesContinuation for the given user and token inside a fresh flow and re-emits
 * each of its values, typed only as Any, to this collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Any>.userInvoicesFlatMapLatest(
    upstreamValue: AuthenticatedTokenModel,
    useCase: OtherServiceWithDispatcher,
    userId: Long
) {
    emitAll(flow<Any> { GetUserInvoicesContinuation(useCase, userId, upstreamValue)(this) })
}
