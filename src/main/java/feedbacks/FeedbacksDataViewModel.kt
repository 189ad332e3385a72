/*
 * Pages community feedback for one id into two state flows, recent and older items, and keeps
 * loading, refreshing, empty and can-load-more flags beside them. A fresh load resets the offset
 * and the lists, while a load-more appends the next page. Each call launches a new collection in
 * the view's coroutine scope, with errors swallowed.
 */
package feedbacks

import app.community.CommunityModel
import app.dialogs.BaseComposeView
import app.model.SortOrder
import feedback.GetCommunityFeedbacksUC as FeedbacksRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.search.SearchOptions

class FeedbacksDataViewModel(
    private val repository: FeedbacksRepository
) : BaseComposeView() {
    private var loadedCount = 0
    val feedbacks = MutableStateFlow(listOf<CommunityModel>())
    val secondaryFeedbacks = MutableStateFlow(listOf<CommunityModel>())
    val selectedItem = MutableStateFlow<SortOrder?>(null)
    val canLoadMore = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val isEmpty = MutableStateFlow(true)
    val isRefreshing = MutableStateFlow(false)
    private val pageSize = 10
    fun loadFeedbacks(
        id: Long,
        selection: SortOrder? = null,
        isLoadMore: Boolean
    ) {
        val size = pageSize
        // Load-more advances the offset by pageSize each time, giving 0, 10, 20 for a page
        // size of 10.
        if (isLoadMore) loadedCount += size else {
            loadedCount = 0
            // Passing the sort order that is already selected clears it: with order A selected,
            // passing A again sets null, while passing B sets B.
            selectedItem.value = if (selectedItem.value != selection) selection
            else null
        }
        val selectedOption = selectedItem.value
        repository.getFeedbacks(
            id, selectedOption,
            SearchOptions(size, offset = loadedCount)
        )
            .onStart {
                // Both flags rise when collection starts and fall on completion, whether it ends
                // normally or by error.
                isLoading.value = true
                isRefreshing.value = true
            }
            .onCompletion {
                isLoading.value = false
                isRefreshing.value = false
            }
            .onEach { response ->
                canLoadMore.value = (
                        response.recent.size + response.older.size
                        ) >= pageSize
                // A full page means more may remain: 6 recent plus 4 older makes 10, so
                // canLoadMore is true, while 7 items leave it false. A fresh load clears the lists
                // only when its response arrives, so the old items stay shown until then.
                if (!isLoadMore) {
                    feedbacks.value = listOf()
                    secondaryFeedbacks.value = listOf()
                }
                feedbacks.value = feedbacks.value.plus(response.recent)
                secondaryFeedbacks.value = secondaryFeedbacks.value
                    .plus(response.older)
                isEmpty.value = feedbacks.value.isEmpty()
                        && secondaryFeedbacks.value.isEmpty()
            }
            // errors are ignored
            .catch { }
            .launchIn(coroutineScope)
    }
}
