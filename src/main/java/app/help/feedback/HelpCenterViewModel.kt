/*
 * Runs a help center dialog that lists support categories and then the articles of one category.
 * onViewReady loads the categories. On success, setCategories stores them and, if one matches
 * selectedCategoryId, calls selectCategory, which switches to the articles page and loads them.
 * Each load moves its own status flow from loading to success or to an error with a retry action.
 * contentState shows one of the two statuses depending on categoryIndexState. The name, title and
 * header flows are derived from the list and selection flows in the view model's coroutine scope.
 */
package app.help.feedback

import androidx.compose.runtime.Composable
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.model.Archive
import app.model.ArchiveDraft
import app.drawing.combineTwoStateFlows
import app.drawing.flatMapState
import app.drawing.mapState
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.compose.image.ComposeImageResourceColored
import app.usecases.GetSupportArticlesErrorHandler
import app.usecases.GetSupportArticlesSuspendLambda
import app.usecases.GetSupportCategoriesErrorCoroutine
import app.usecases.RemoteApiHolder
import app.usecases.ServiceHolder3
import app.usecases.SupportArticlesFlow
import app.usecases.SupportCategoriesFlow
import app.usecases.SupportCategoriesSuspend
import app.usecases.KeyCodeDecoder
import app.util.helpers.postPrefixedEvent
import app.analytics.events.SelectHelpThemeEvent
import app.result.ApiResult
import app.usecases.valueOrThrow
import app.ui.ListEntry
import errors.mapError
import text.StatusCodes
import com.norvirio.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * A non-null selectedCategoryId starts the index at 1 before any category is known, and
 * setCategories selects the matching one once categories arrive.
 */
class HelpCenterViewModel(
    val selectedCategoryId: Long?,
    val categoriesRepository: RemoteApiHolder,
    val articlesRepository: ServiceHolder3
) : DialogComposeView(), DialogState {

    val selectedArticleState = MutableStateFlow<Archive?>(null)
    // 0 shows the category list, 1 the articles of the selected category
    val categoryIndexState = MutableStateFlow(if (selectedCategoryId == null) 0 else 1)
    val categoriesUiState = MutableStateFlow<ListEntry>(StatusViewNothing)
    val articlesUiState = MutableStateFlow<ListEntry>(StatusViewNothing)
    /**
     * The source is re-picked on every index change: 0 gives the category status, and any other
     * value (1 or 2) gives the article status.
     */
    val contentState = flatMapState(categoryIndexState, getCoroutineScope()) { index ->
        if (index == 0) categoriesUiState else articlesUiState
    }
    val selectedCategoryState = MutableStateFlow<ArchiveDraft?>(null)
    val categoryListState = MutableStateFlow<List<ArchiveDraft>>(emptyList())
    val categoryNamesState = mapState(categoryListState, getCoroutineScope(), CategoryNameMapper)
    val articleListState = MutableStateFlow<List<Archive>>(emptyList())
    val articleTitlesState = mapState(articleListState, getCoroutineScope(), ExtractLabelsMapper)
    /**
     * For example, index 1 with a selected category whose callToAction is null yields the generic
     * help string.
     */
    val titleState = combineTwoStateFlows(
        getCoroutineScope(),
        categoryIndexState,
        selectedCategoryState,
        CategoryTitleResolver
    )
    // The names the screen reads: the page shown (0 categories, 1 articles, 2 an article), its
    // load status, and the category whose articles show.
    val indexState get() = categoryIndexState
    val entryState get() = contentState
    val selectedArticleDraftState get() = selectedCategoryState

    /**
     * Each read builds a new flow holding true, so a value set through one read is not seen by the
     * next.
     */
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)


    override val isAnimationEnabled: Boolean
        get() = false


    @Composable
    override fun getBackgroundColor() = super.getBackgroundColor()


    /**
     * Categories are requested only once the view is ready, so nothing loads earlier.
     */
    override fun onViewReady() {
        loadCategories()
    }

    /**
     * Runs the article request once on Dispatchers.IO and turns a failed ApiResult into an
     * exception through valueOrThrow. Exceptions are routed through
     * GetSupportArticlesErrorHandler, and the article status is set to loading before upstream
     * starts.
     */
    fun loadArticles(category: ArchiveDraft) {
        val flow = SupportArticlesFlow(
            flow<ApiResult<*, *>> {
                // The lambda emits into this collector. The unchecked cast below assumes it
                // emitted an ApiResult holding a List<Archive>.
                GetSupportArticlesSuspendLambda(
                    articlesRepository,
                    category,
                )(this)
            }.map { @Suppress("UNCHECKED_CAST") (it as ApiResult<Throwable, List<Archive>>).valueOrThrow() }
        )
            .catch { @Suppress("UNCHECKED_CAST") GetSupportArticlesErrorHandler().emit(this as FlowCollector<Any?>, it) }
            .flowOn(Dispatchers.IO)
            .onStart { articlesUiState.value = ComposeStatusViewLoading }

        // The first handler takes errors, and its retry reloads the same category. The second
        // takes the success value. Collection runs in the view model's scope.
        KeyCodeDecoder.collectWithHandlers(
            flow,
            getCoroutineScope(),
            { e1 ->
                articlesUiState.value = SimpleStatusMessage(
                    text = mapError(e1).toString(),
                    style = ComposeImageResourceColored(
                        R.drawable.ic_alert_box_thin,
                        ArticleErrorIconColor
                    ),
                    tag = StatusCodes.getString(ctx, R.string.generic_actions_retry),
                    onClick = { loadArticles(category) }
                )
            },
            { (list) ->
                articlesUiState.value = ComposeStatusSuccess
                // An empty result sends the view back to the category page and posts
                // NoArticlesEvent, and articleListState keeps its previous list.
                if (list.isEmpty()) {
                    categoryIndexState.value = 0
                    postPrefixedEvent("", NoArticlesEvent)
                } else {
                    articleListState.value = list
                }
            }
        )
    }

    /**
     * Mirrors loadArticles for categories, except that a caught exception is replaced by all items
     * of the flow from GetSupportCategoriesErrorCoroutine.
     */
    fun loadCategories() {
        val flow = SupportCategoriesFlow(flow<Any?> { SupportCategoriesSuspend(categoriesRepository)(this) }.map { @Suppress("UNCHECKED_CAST") (it as ApiResult<Throwable, List<ArchiveDraft>>).valueOrThrow() })
            .catch { emitAll(GetSupportCategoriesErrorCoroutine(it).invoke()) }
            .flowOn(Dispatchers.IO)
            .onStart { categoriesUiState.value = ComposeStatusViewLoading }

        // Success hands the list to setCategories, and the error state's retry calls
        // loadCategories again.
        KeyCodeDecoder.collectWithHandlers(
            flow,
            getCoroutineScope(),
            { e1 ->
                categoriesUiState.value = SimpleStatusMessage(
                    text = mapError(e1).toString(),
                    style = ComposeImageResourceColored(
                        R.drawable.ic_alert_box_thin,
                        CategoryErrorIconColor
                    ),
                    tag = StatusCodes.getString(ctx, R.string.generic_actions_retry),
                    onClick = { loadCategories() }
                )
            },
            { (list) -> setCategories(list) }
        )
    }

    /**
     * The selection and index are set before the load starts, so the title and contentState switch
     * at once and the article status then turns to loading. The analytics event goes out while the
     * load is still running asynchronously.
     */
    fun selectCategory(category: ArchiveDraft) {
        selectedCategoryState.value = category
        categoryIndexState.value = 1
        loadArticles(category)
        SelectHelpThemeEvent(category.tags).send()
    }

    // Opens the category requested at start, once the list has arrived
    private fun setCategories(list: List<ArchiveDraft>) {
        // The category status is marked success before the list is stored, so contentState leaves
        // loading even when no category gets selected.
        categoriesUiState.value = ComposeStatusSuccess
        categoryListState.value = list
        // With selectedCategoryId 5 and list ids [3, 5], the second entry is selected. A null id
        // or no match selects nothing.
        val match = list.firstOrNull {
            selectedCategoryId != null && it.id == selectedCategoryId
        }
        if (match != null) {
            selectCategory(match)
        }
    }
}
