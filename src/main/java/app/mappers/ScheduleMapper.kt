package app.mappers

import app.model.ScheduleModel
import app.time.Duration
import com.lorravo.core.cache.entities.ScheduleCacheEntity

/** Maps a schedule slot to its cached form, where times of day are written "HH:mm". */
object ScheduleMapper {
    fun toModel(entity: ScheduleCacheEntity) = ScheduleModel(parse(entity.timeStart), parse(entity.timeEnd))

    fun format(time: Duration): String = "%02d:%02d".format(time.toLong() / 60, time.toLong() % 60)

    private fun parse(time: String): Double =
        time.split(":").let { (it[0].toInt() * 60 + it.getOrElse(1) { "0" }.toInt()) * 60_000.0 }
}
