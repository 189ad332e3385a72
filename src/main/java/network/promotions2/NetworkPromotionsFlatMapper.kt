package network.promotions2

import app.model.TokenModel
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.FlowCollector
import t30.c1_2

/**
 * Runs a fresh NetworkPromotionsFetcher for each incoming token, using the shared dependencies.
 */
class NetworkPromotionsFlatMapper(
    private val dependencies: PromotionsDependencies,
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: TokenModel) {
        // Forwards everything the fetching flow emits to the collector
        q30_2.p(c1_2(NetworkPromotionsFetcher(dependencies, value)), collector)
    }
}
