package app.pool2

import app.analytics.events.CreatePoolAction
import app.analytics.events.EvreRoEvent
import app.model.AuthenticatedTokenModel
import app.model.ContributionModel as UserPool
import app.result.ApiResult
import app.result.collectAsResult
import app.session.UserSession
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Enqueues the pool upload, sends its photos, then runs the submit step for each item the photo
 * flow emits.
 */
class SendPoolContinuation(
    private val deps: PoolUseCaseDependencies,
    private val user: AuthenticatedTokenModel,
    private val pool: UserPool,
    private val ids: List<Long>,
    private val names: List<String>,
    private val onProgress: (Float) -> Unit
) {
    suspend operator fun invoke(drainer: FlowCollector<ApiResult<Throwable, Unit>>) {

        val token = user.token.value
        // A signed-in user is required; a null session user throws here before any request is
        // made.
        val user = UserSession.getUser()!!

        when (val response = deps.repository.enqueueDownload(pool, ids, user.id, token)) {

            is ApiResult.Failure -> {
                // A failed enqueue is rethrown, so no photos are sent and the drainer receives
                // nothing from this call.
                throw response.error
            }

            is ApiResult.Success -> {

                val result = response.data
                // Each name is treated as a file path for the photo upload.
                val files = names.map { File(it) }

                // The submit step runs once per emitted item, so several emissions remove the pool
                // and track the event several times.
                deps.sender.invoke(result, files, onProgress).onEach {
                    PoolSubmitStep(
                        deps, pool
                    ).invoke()
                }.collectAsResult(drainer)
            }
        }
    }

    /** The send as a flow, as SendPoolUC's flatMapLatest step emits it. */
    operator fun invoke(): Flow<ApiResult<Throwable, Unit>> = flow { invoke(this) }

    class PoolSubmitStep(
        deps: PoolUseCaseDependencies,
        private val pool: UserPool
    ) {

        private val dispatcher = deps.dispatcher

        suspend operator fun invoke() {

            // Drop this pool from the pending contributions: the stored ones are read back from the store, so
            // they are matched by pool, as the store keeps one a pool.
            dispatcher.updateItems { it.filter { value -> value.poolId != pool.poolId } }

            // A pool without slug is reported as created, otherwise as edited.
            val slug = pool.slug
            // Missing name or country are reported as empty strings so the event parameters stay
            // non-null.
            val name = pool.name ?: ""
            val country = pool.country?.code ?: ""
            val photos = pool.photos.size

            if (slug == null) CreatePoolAction(
                poolName = name,
                photosNumber = photos,
                poolCountry = country
            ).track()
            else EvreRoEvent(name, photos, slug, country).track()
        }
    }

}
