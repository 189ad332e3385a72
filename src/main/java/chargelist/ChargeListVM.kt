/*
 * Keeps a paged list of charges and its load state, with pages fetched from a source that
 * subclasses supply through fetchCharges. refresh clears the list and requests the first page,
 * with callbacks that move selectedItem from LOADING to SUCCESS, EMPTY or ERROR. loadNextPage
 * advances offset and requests more pages with no-op callbacks. loadCharges runs each fetch and
 * appends its results, and a generation counter makes it ignore results from fetches started
 * before the latest refresh.
 */
package chargelist

import app.charge.ChargeGroupModel
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.mapState
import app.usecases.collectResult
import app.util.compose.toAppError
import app.session.UserSession
import feature.charges.detail.ChargeLineState
import feature.charges.detail.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

open class ChargeListVM : ChargeListContract, DialogComposeView(), DialogState {
    /**
     * Index of the first charge in the next request; it moves by pageSize, e.g. 0, 3, 6.
     */
    protected var offset = 0
    protected val pageSize = 3
    protected var hasNextPage = true
    /**
     * Incremented by each refresh; each fetch remembers the value it started with.
     */
    private var generation = 0
    override val uiState: ChargeLineState = ChargeLineState()
    override val hasValueFlow: StateFlow<Boolean> = UserSession.userLazy.mapState(coroutineScope) { user ->
        user?.hasBusinessUnitName ?: false
    }

    // True only once loading succeeded with at least one charge.
    val hasCharges: StateFlow<Boolean> = uiState.selectedItem.mapState(coroutineScope) { state ->
        if (state == LoadState.SUCCESS) uiState.charges.value.isNotEmpty() else false
    }

    protected fun loadCharges(
        fetchCharge: Flow<List<ChargeGroupModel>>,
        initialAction: () -> Unit,
        errorAction: (e: Throwable) -> Unit,
        successAction: (charges: List<ChargeGroupModel>) -> Unit,
    ) {
        // A fetch started before a later refresh holds an older value, e.g. gen 1 while generation
        // is 2, so both callbacks skip its result.
        val gen = generation
        fetchCharge
            .onStart { initialAction() }
            .flowOn(Dispatchers.IO)
            .collectResult(
                coroutineScope,
                onError = { e ->
                    if (gen == generation) {
                        // After a failure, paging stops until the next refresh; the error message
                        // goes to filter, or an empty string if there is none.
                        hasNextPage = false
                        uiState.loading.value = false
                        uiState.filter.value = e.toAppError().message.orEmpty()
                        errorAction(e)
                    }
                },
                onSuccess = { charges ->
                    if (gen == generation) {
                        // A full page means more charges may follow.
                        hasNextPage = charges.size == pageSize
                        // Three charges keep loading true and allow another page; two or fewer end
                        // paging.
                        uiState.loading.value = hasNextPage
                        val current = uiState.charges.value.toMutableList()
                        uiState.charges.value = current + charges
                        successAction(charges)
                    }
                },
            )
    }

    protected open fun fetchCharges(
        initialAction: () -> Unit,
        errorAction: (e: Throwable) -> Unit,
        successAction: (charges: List<ChargeGroupModel>) -> Unit,
    ) {
        // Do nothing
    }

    override fun loadNextPage() {
        // Offset advances only when the fetch will run.
        if (uiState.selectedItem.value == LoadState.LOADING || !hasNextPage) return
        offset += pageSize
        // The empty callbacks leave selectedItem unchanged, so loading a later page does not alter
        // the overall load state.
        fetchCharges({}, {}, {})
    }

    fun setLoadState(state: LoadState) {
        uiState.selectedItem.value = state
    }

    /**
     * Each read creates a new flow holding true.
     */
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)
    override val isAnimationEnabled: Boolean = false

    override fun onViewReady() {
        refresh()
    }

    final override fun refresh() {
        // Incrementing first makes the results of fetches still running be dropped.
        generation++
        offset = 0
        hasNextPage = true
        // Moving off LOADING lets the subclass guard in fetchCharges pass, even if an earlier load
        // is still marked LOADING.
        uiState.selectedItem.value = LoadState.EMPTY
        uiState.charges.value = emptyList()
        fetchCharges(
            initialAction = {
                setLoadState(LoadState.LOADING)
            },
            errorAction = {
                setLoadState(LoadState.ERROR)
            },
            successAction = { charges ->
                if (charges.isEmpty()) {
                    setLoadState(LoadState.EMPTY)
                } else {
                    setLoadState(LoadState.SUCCESS)
                }
            },
        )
    }

}
