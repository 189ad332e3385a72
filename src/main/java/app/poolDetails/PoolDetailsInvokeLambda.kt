/*
 * Turns a pool details model into an analytics event and tracks it, reusing the params given at
 * construction.
 */
package app.poolDetails

import app.analytics.events.PoolDetailsEvent
import app.model.PoolDetailsModel

internal class PoolDetailsInvokeLambda(
    private val params: PoolDetailsEvent.Params
) : suspend (PoolDetailsModel) -> Unit {

    override suspend fun invoke(model: PoolDetailsModel) {
        // Each connector gives one pricing entry, kept in connector order. Location is the address
        // city or its fallback, and slug becomes poolId.
        return PoolDetailsEvent(
            poolName = model.name,
            poolId = model.slug,
            poolSpeed = model.speed.key,
            poolPassCompatible = model.isPassCompatible,
            poolPricings = model.connectors.map { it.pricing.priceAnalyticsSafe }
                .toList(),
            poolLocation = model.address.cityOrFallback,
            countryCode = model.countryCode,
            params = params
        ).track()
    }

}
