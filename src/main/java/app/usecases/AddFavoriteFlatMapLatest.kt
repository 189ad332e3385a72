/*
 * Runs the add-favorite coroutine inside a flow transform: each call builds AddFavoriteCoroutine
 * from the held use case, the given token and the favorite id, then re-emits its whole flow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AddFavoriteFlatMapLatest(
    private val useCase: RemoteConverterHolder,
    private val favoriteId: Long
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>,
        value: AuthenticatedTokenModel
    ) = flow.emitAll(
        (
            AddFavoriteCoroutine(
                useCase,
                value,
                favoriteId
            ).invoke()
        )
    )
}
