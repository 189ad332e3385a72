package app.pass.menu

import app.charging.model.TelreFenModel
import app.core2.ResourceAccess
import app.format.DurationStyle
import app.format.formatDuration
import korlibs.time.DateTime

/** At each clock tick, one row per remote charge: its pool name and the time it has been running. */
class UserModelMapper(
    private val charges: List<TelreFenModel>,
    private val resources: ResourceAccess,
) : (DateTime) -> List<Pair<String, String>> {
    override fun invoke(now: DateTime) = charges.map {
        (it.pool?.name ?: "") to formatDuration(now.unixMillis - it.dateCreated, resources.ctx, DurationStyle.CLOCK)
    }
}
