package app.pool2

import app.analytics.events.PoolDetailsEvent
import app.analytics.events.PoolDetailsEvent.Type
import app.pool.usecase.PoolDetailsItem

/**
 * Reports pool details as an analytics event for every type except Car, including a null type.
 */
class PoolDetailsContinuation(private val type: Type?) {

    suspend operator fun invoke(item: PoolDetailsItem) {

        // Car details are not reported.
        if (type != Type.Car) {

            val p = item.details

            p.run {
                // Connector names are taken from each connector's pricing name.
                PoolDetailsEvent(
                    type = type,
                    name = name,
                    slug = slug,
                    speedId = speed.key,
                    isPassCompatible = isPassCompatible,
                    connectorNames = t20.x_2.F(connectors.map { c -> c.pricing.name }),
                    address = address.value,
                    country = countryCode,
                    network = network?.id,
                    networkName = network?.name,
                ).track()
            }
        }
    }
}
