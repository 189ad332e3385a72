/*
 * Supplies the ArchiveDraft list for a support-category picker. Each collection runs
 * SupportCategoriesSuspend once inside a flow builder and unwraps its ApiResult with valueOrThrow.
 * The result passes through SupportCategoriesFlow, and SupportCategoryFlow forwards each
 * response's content list to the picker's collector.
 */
package app.picker

import app.model.ArchiveDraft
import app.usecases.GetSupportCategoriesErrorCoroutine
import app.usecases.RemoteApiHolder
import app.usecases.SupportCategoriesFlow
import app.usecases.GetSupportCategoriesUCResponse as SupportCategoriesResponse
import app.result.ApiResult
import kotlinx.coroutines.flow.map
import app.usecases.SupportCategoriesSuspend
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow as SafeFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ui.picker.PickerViewModel

class SupportCategoryLoader(val source: RemoteApiHolder) : PickerViewModel<ArchiveDraft>() {

    override fun loadItems(): Flow<List<ArchiveDraft>> {

        // Elements arrive typed Any?, so each one is cast before it is unwrapped. Errors from the
        // builder, the cast or SupportCategoriesFlow all reach the catch below.
        val upstream = SupportCategoriesFlow(SafeFlow<Any?> { SupportCategoriesSuspend(source)(this) }
            .map { @Suppress("UNCHECKED_CAST") (it as ApiResult<Throwable, List<ArchiveDraft>>).valueOrThrow() })
            .catch { GetSupportCategoriesErrorCoroutine(it).invoke().collect() }

        // The caught throwable goes to GetSupportCategoriesErrorCoroutine. The flow its invoke()
        // returns is collected to completion inside the catch, and none of its values are
        // forwarded.
        return SupportCategoryFlow(upstream = upstream)
    }

    private class SupportCategoryFlow(
        private val upstream: Flow<SupportCategoriesResponse>
    ) : Flow<List<ArchiveDraft>> {

        override suspend fun collect(collector: FlowCollector<List<ArchiveDraft>>) {
            upstream.collect(SupportCategoryEmitter(collector = collector))
        }


        private class SupportCategoryEmitter(
            private val collector: FlowCollector<List<ArchiveDraft>>
        ) : FlowCollector<SupportCategoriesResponse> {

            override suspend fun emit(value: SupportCategoriesResponse) {
                collector.emit(value.content)
            }
        }
    }
}
