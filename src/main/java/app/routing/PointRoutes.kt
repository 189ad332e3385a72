/*
 * Converts an API map point into the app's preview model of its pool. Pool fields are copied
 * across. Each connector cluster becomes a static cluster, or a live cluster that holds each
 * EVSE's realtime availability when EVSEs match its ids. The image format picks the connector
 * icon's name.
 */
package app.routing

import app.converters.toAvailabilityStatus
import app.mapping.toPromotion
import app.mapping.toWeeklySchedule
import app.model.AddressModel
import app.model.ConnectorType
import app.model.EvseAvailabilityModel
import app.model.LiveConnectorClusterModel
import app.model.LocationModel
import app.model.Point
import app.model.PreviewPointModel
import app.model.StaticConnectorClusterModel
import app.model.Statistic
import app.result.Distance
import app.result.ImageFormat
import com.lorravo.multiplatform.api.apis.calvevel.entities.PointEntity

/** The pool this map point stands for, or null when the point carries no pool. */
fun PointEntity.routeFor(format: ImageFormat): Point? {
    // A point without a pool gives null, so callers must handle points that map to nothing.
    val pool = pool ?: return null
    // A missing EVSE list counts as empty, which makes every cluster static.
    val evses = pool.evses.orEmpty()
    return PreviewPointModel(
        id = pool.id,
        slug = pool.slug,
        location = LocationModel(latitude, longitude),
        name = pool.name,
        iconName = iconName,
        address = AddressModel(pool.postalCode, pool.city, pool.streetName, pool.number, null, null),
        countryCode = pool.countryCode,
        isFree = pool.isFree,
        isAlwaysOpen = pool.isAlwaysOpen,
        shouldCheckPrices = pool.shouldCheckPrices,
        isPassCompatible = pool.isChargeCompatible,
        connectorGroups = pool.connectors.map { cluster ->
            val icon = (ConnectorType.values().firstOrNull { it.slug == cluster.type } ?: ConnectorType.Unknown).getName(format)
            // The pool's EVSEs are matched to this cluster by id, and a cluster with null evseIds
            // matches none.
            val live = evses.filter { cluster.evseIds.orEmpty().contains(it.id) }
            // For example, evseIds [a, b] with only a among the pool's EVSEs gives a live cluster
            // with one availability entry. With no match, only power, count and icon are kept.
            if (live.isEmpty()) StaticConnectorClusterModel(cluster.power.toFloat(), cluster.count, icon)
            else LiveConnectorClusterModel(live.map { EvseAvailabilityModel(it.id, it.realtimeState.toAvailabilityStatus()) }, cluster.count, cluster.power.toFloat(), icon)
        },
        schedules = pool.schedules.toWeeklySchedule(),
        distance = distance?.let { Distance(it.toDouble()) },
        isTelreFenCompatible = pool.isTelreFenCompatible,
        networkID = pool.network?.id,
        isTeslaNetwork = pool.isTesla,
        statistic = pool.statistic?.let { Statistic(reportsCount = it.failureCount, checkinsCount = it.checkInCount) },
        promotion = pool.network?.promotion?.toPromotion()
    )
}
