/*
 * Tracks a PoolDetailsEvent for each pool details item that passes through it. PoolDetailsLoader
 * attaches it with onEach, so tracking runs as items flow by and leaves the item unchanged.
 */
package app.pool2

import app.analytics.events.PoolDetailsEvent
import app.analytics.events.PoolDetailsEvent.Type
import app.pool.usecase.PoolDetailsItem

class PoolDetailsContinuation(private val type: Type?) {

    suspend operator fun invoke(item: PoolDetailsItem) {

        // Car details are not reported.
        if (type != Type.Car) {

            val p = item.details

            p.run {
                // Connector names are the distinct non-null pricing names. The address joins the
                // non-null number, street name, zip and city with spaces, so 12, null, 75001,
                // Paris gives "12 75001 Paris".
                PoolDetailsEvent(
                    type = type,
                    name = name,
                    slug = slug,
                    speedId = speed.key,
                    isPassCompatible = isPassCompatible,
                    connectorNames = connectors.mapNotNull { c -> c.pricing?.name }.distinct(),
                    address = address.run { listOfNotNull(number, streetName, zip, city).joinToString(" ") },
                    country = countryCode,
                    network = network?.id,
                    networkName = network?.name,
                ).track()
            }
        }
    }
}
