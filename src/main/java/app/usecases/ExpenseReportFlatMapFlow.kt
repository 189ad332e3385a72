/*
 * Runs one expense report fetch per request. It builds an inner flow that runs
 * GetExpenseReportInnerSuspend with the stored dependencies, offset and limit, then forwards every
 * result it emits to the outer collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ExpenseReportFlatMapFlow(private val dependencies: GetExpenseReportUC, private val offset: Int, private val limit: Int) :
    suspend (FlowCollector<ApiResult<Throwable, GetExpenseReportUCResponse>>, AuthenticatedTokenModel) -> Unit {
    override suspend operator fun invoke(collect: FlowCollector<ApiResult<Throwable, GetExpenseReportUCResponse>>, request: AuthenticatedTokenModel) {
        // The flow builder is cold, so the fetch starts only when emitAll collects it, and each
        // call triggers a fresh request.
        collect.emitAll(flow<ApiResult<Throwable, GetExpenseReportUCResponse>> { GetExpenseReportInnerSuspend(dependencies, request, offset, limit)(this) })
    }
}
