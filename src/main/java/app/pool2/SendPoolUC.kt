package app.pool2

import app.model.ContributionModel
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Sends a contribution under the signed-in user's token: the pool itself, the deletion of the photos it
 * drops, then the upload of its new photos (files named by path); once sent, it leaves the stored
 * contributions.
 */
class SendPoolUC(private val deps: PoolUseCaseDependencies) {
    operator fun invoke(contribution: ContributionModel, onProgress: (Float) -> Unit): Flow<ApiResult<Throwable, Unit>> =
        deps.settings.observeVehicles().flatMapLatest { token ->
            SendPoolFlatMapCoroutine(deps, contribution, contribution.photosDeleted.map { it.id }, contribution.photos_new, onProgress)
                .invoke(token)
        }
}
