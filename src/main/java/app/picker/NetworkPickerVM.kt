/*
 * Feeds the network picker from the login service's network autocomplete, using the current query
 * and the device's language.
 */
package app.picker

import app.model.NetworkModel
import app.result.ApiResult
import app.usecases.LoginServiceWithDispatcher
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the network picker with the networks matching [query]. */
class NetworkPickerVM(val source: LoginServiceWithDispatcher) : PickerViewModel<NetworkModel>(), PickerViewModelExtra {

    /**
     * The query starts empty and is read only when loadItems' flow is collected.
     */
    override val query = MutableStateFlow("")

    override fun loadItems(): Flow<List<NetworkModel>> = flow {
        // Unwraps the ApiResult with an explicit when rather than valueOrThrow: a success emits
        // the list, and a failure is thrown to the flow's collector.
        when (val result = source.service.getAutocompleteNetworks(query.value, Locale.getDefault().language)) {
            is ApiResult.Success -> emit(result.value)
            is ApiResult.Failure -> throw result.error
        }
    }
}
