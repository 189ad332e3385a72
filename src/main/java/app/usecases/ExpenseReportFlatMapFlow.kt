package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ExpenseReportFlatMapFlow(private val dependencies: PagedFlowProvider, private val offset: Int, private val limit: Int) {
    suspend operator fun invoke(collect: FlowCollector<ExpenseReportResult>, request: AuthenticatedTokenModel) {
        // Builds the expense report flow lazily; offset and limit are fixed per instance.
        collect.emitAll(flow<ExpenseReportResult> { GetExpenseReportInnerSuspend(dependencies, request, offset, limit)(this) })
    }
}
