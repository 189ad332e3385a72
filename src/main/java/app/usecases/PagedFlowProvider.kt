/*
 * Builds a paged expense-report flow: each observeVehicles emission restarts
 * ExpenseReportFlatMapFlow with this page and size, cancelling the run begun for the previous
 * emission.
 */
package app.usecases

import app.remote.RequestRetrier
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

class GetExpenseReportUC(
    val scope: ChargesLocalStore,
    val repository: RequestRetrier,
) : PagedUseCaseFactory {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun create(page: Int, size: Int): Flow<Any?> {
        // The catch covers both stages and rethrows through reporterError.
        return scope.observeVehicles()
            .transformLatest(ExpenseReportFlatMapFlow(this, page, size))
            .catch(ExpenseReportErrorHandler())
    }
}
