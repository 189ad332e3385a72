/*
 * Runs the empty-cart coroutine inside a flow transform: each call builds EmptyCartCoroutine from
 * the held use case, the cart and the given token, then re-emits its whole flow. The cart comes
 * before the token in those arguments.
 */
package app.usecases

import app.model.AbandonedCartOrderModel
import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class EmptyCartFlatMapLatest(
    private val useCase: RemoteConverterPair,
    private val cart: AbandonedCartOrderModel
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>,
        value: AuthenticatedTokenModel
    ) = flow.emitAll(
        (
            EmptyCartCoroutine(
                useCase,
                cart,
                value
            ).invoke()
        )
    )
}
