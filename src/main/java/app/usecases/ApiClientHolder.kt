package app.usecases

import app.remote.SyncService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Groups the sync service with the local store under one object.
 */
class ApiClientHolder(val api: SyncService, val mapper: ChargesLocalStore) {
    /** Deletes the favorite with the signed-in user's token; a new token restarts the call. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun deleteFavorite(favoriteId: Long): Flow<Any?> =
        mapper.observeVehicles().flatMapLatest { token -> flow { deleteFavoriteFlatMap(this@ApiClientHolder, token, favoriteId) } }
            .catch(DeleteFavoriteErrorHandler())
}
