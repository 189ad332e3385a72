/*
 * For each authenticated token, runs a new UserPassFetcher that emits into the caller's collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class GetUserPassFlatMap(
    private val useCase: GetUserPassUC,
) {
    suspend fun invoke(flowCollector: FlowCollector<Any?>, it: AuthenticatedTokenModel) {
        UserPassFetcher(this.useCase, it).invoke(flowCollector)
    }
}
