package telrefen

import app.remote.SettingsService
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.charging.model.TelreFenModel

class GetUserLiveRemoteChargesUC(
    val chargeSource: SettingsService,
    val provider: DataRepository
) {
    /**
     * Each vehicle emission cancels the previous fetch through flatMapLatest; errors after that
     * are rethrown by LiveChargesErrorHandler.
     */
    fun invoke(): Flow<Result<GetUserLiveRemoteChargesUCResponse>> {
        return provider.observeVehicles().flatMapLatest(
            LiveChargesFlatMap(this)::invoke
        ).catch(
            LiveChargesErrorHandler()::invoke
        )
    }

    /** The signed-in user's remote charges, fetched again on each collection. */
    fun fetchRemoteCharges(): Flow<List<TelreFenModel>> = invoke().map { it.getOrThrow().content }
}

/** The name the view models and modules ask for the live charges use case by. */
typealias LiveChargesUC = GetUserLiveRemoteChargesUC
