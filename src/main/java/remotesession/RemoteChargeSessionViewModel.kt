/*
 * Holds a remote charge session's charge in `telreFen`. The charge is either given as `data` or,
 * when absent and a slug is set, looked up through `SingleChargeFlatMap` for each emission of
 * `observeVehicles`. `onViewReady` waits for the first non-null charge and posts it to the starter
 * activity as a `TelreFenEvent`.
 */
package remotesession

import app.charging.model.TelreFenModel
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.telrefen.events.TelreFenEvent
import app.util.helpers.postTypedEvent
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterActivity
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import starter.fail
import telrefen.SingleChargeErrorHandler
import telrefen.SingleChargeFlatMap
import telrefen.SingleChargeUC

/** View model of a remote charge session: the given charge, or the user's charge of that session uid. */
class RemoteChargeSessionViewModel(
    val slug: String?,
    data: TelreFenModel?,
    private val useCase: SingleChargeUC
) : BaseViewModel() {
    val telreFen = MutableStateFlow(data)

    init {
        // With neither `data` nor `slug`, nothing loads and the wait in `onViewReady` stays
        // suspended.
        if (data == null && slug != null) coroutineScope.launch {
            // `flatMapLatest` drops the lookup for an older vehicle emission as soon as a newer
            // one arrives.
            useCase.provider.observeVehicles().flatMapLatest(SingleChargeFlatMap(useCase, slug)::invoke)
                .catch(SingleChargeErrorHandler()::invoke)
                .catch { fail(it, TelreFenViewStarterActivity::class) }
                .collect { result -> result.onSuccess { telreFen.value = it.content } }
        }
    }

    /** Opens the charge's screen once the charge is known. */
    override fun onViewReady() {
        coroutineScope.launch { postTypedEvent(TelreFenViewStarterActivity::class, TelreFenEvent(telreFen.filterNotNull().first())) }
    }
}
