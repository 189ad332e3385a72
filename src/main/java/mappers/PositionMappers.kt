package mappers

import app.mappers.PowerFormatter
import app.model.LocationModel
import com.lorravo.core.cache.entities.PositionCacheEntity

/** A position in its cached form, and back. */
fun LocationModel.toPositionCacheEntity() = PowerFormatter.toPosition(this)

fun PositionCacheEntity.toPosition() = PowerFormatter.toLocation(this)
