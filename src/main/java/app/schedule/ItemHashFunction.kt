/*
 * Two-argument lambda that keys a DaySchedule by its hashCode and ignores the index; one static
 * instance is shared.
 */
package app.schedule

import app.model2.DaySchedule
import kotlin.jvm.internal.Lambda

class ItemHashFunction : Lambda<Int>(2), (Int, DaySchedule) -> Int {
    override fun invoke(index: Int, item: DaySchedule): Int = item.hashCode()

    companion object {
        @JvmField
        val instance = ItemHashFunction()
    }
}
