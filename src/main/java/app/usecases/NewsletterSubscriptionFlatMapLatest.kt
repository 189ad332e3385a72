/*
 * Flat-map step from an authenticated token to a newsletter update. It runs updateNewsletter with
 * the api bundle, the token and the subscribe flag inside an inner flow, and all of that flow's
 * emissions are forwarded to the outer collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class NewsletterSubscriptionFlatMapLatest(
    private val apiBundle: ChargeStationApiBundle,
    private val subscribe: Boolean,
) : suspend (FlowCollector<Any>, AuthenticatedTokenModel) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any>, profileValue: AuthenticatedTokenModel) {
        return flow<Any> { updateNewsletter(apiBundle, profileValue, subscribe) }
            .let {
                flowCollector.emitAll(it)
            }
    }
}
