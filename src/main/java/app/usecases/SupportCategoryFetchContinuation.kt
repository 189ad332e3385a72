/*
 * Looks up one support category by id in the contact source's tag list and passes the outcome,
 * with the collector, to emitToFlow.
 */
package app.usecases

import app.model.SupportCategoryModel
import app.result.ApiResult
import app.result.AuthFailure
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class SupportCategoryFetchContinuation(private val dependencies: ContactRepositoryHolder, private val categoryId: Long) {
    suspend operator fun invoke(collect: FlowCollector<SupportCategoryModel>) {
        val tagList = when (val result = dependencies.contactSource.listTags()) {
            is ApiResult.Success -> {
                // If no tag's id equals categoryId, AuthFailure is thrown and nothing reaches
                // emitToFlow; a failed listing keeps its original error.
                ApiResult.Success(result.value.firstOrNull { it.id == categoryId } ?: throw AuthFailure)
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
        emitToFlow(tagList, collect)
    }
}
