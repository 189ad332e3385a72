/*
 * Holds one picker step's state as flows: the query, the load status and the filtered list.
 * Subclasses feed a flow into collect, and each emission goes through update, which filters the
 * items and marks the load a success. tabs maps the filtered list to composable row texts built
 * with the current query. searchField mirrors the query.
 */
package to

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.extensions.stringOf
import app.theme.ColorSchemeFactory
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.SimpleStatusMessage
import app.ui.components3.LoginType
import app.vehicle.screen.VehicleScreenState
import com.norvirio.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/** One step of the vehicle picker: a list loaded from the API, narrowed to the items whose name holds [searchQuery]. */
abstract class PickerViewModel<T> : DialogComposeView(), VehicleScreenState {
    val searchQuery = MutableStateFlow("")
    val loadState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    val filteredItems = MutableStateFlow<List<T>>(emptyList())

    /** The search field's state, for the steps that offer one. */
    val searchField: StateFlow<LoginType> by lazy { searchQuery.mapState(coroutineScope) { LoginType(it, false) } }

    abstract fun nameOf(data: T): String

    abstract fun toItemContent(data: T, query: String): @Composable () -> AnnotatedString

    override val tabs: StateFlow<List<@Composable () -> AnnotatedString>> by lazy {
        // The query is read when the list is mapped, so a change to the query alone does not
        // rebuild the rows. The rows are rebuilt only when filteredItems gets a new value.
        filteredItems.mapState(coroutineScope) { list -> list.map { toItemContent(it, searchQuery.value) } }
    }

    override val uiState: StateFlow<ListEntry> get() = loadState

    fun update(items: List<T>) {
        // A blank query keeps every item, because every name contains the empty string. For
        // example, the query " tes " matches "Tesla Model 3", with the case ignored.
        filteredItems.value = items.filter { nameOf(it).contains(searchQuery.value.trim(), ignoreCase = true) }
        loadState.value = ComposeStatusSuccess
    }

    /** Shows [items] as they come; a failure shows an error whose click runs [retry]. */
    protected fun collect(items: Flow<List<T>>, retry: () -> Unit) {
        // Each new collection shows the loader before the first value arrives.
        items.onStart { loadState.value = ComposeStatusViewLoading }
            .onEach { update(it) }
            .catch {
                // After a failure, catch ends the collection, so further values come only from a
                // new collect call.
                loadState.value = SimpleStatusMessage(
                    ctx.stringOf(R.string.generic_error_unknown),
                    null,
                    ComposeImageResourceColored(R.drawable.ic_alert_box_thin) { ColorSchemeFactory.lazyColorScheme.current.getGray().medium },
                    onClick = retry,
                )
            }
            .launchIn(coroutineScope)
    }
}
