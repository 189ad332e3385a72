/*
 * Binds a fixed index, so each slot selection calls listener.onSlotSelected with that index and
 * slot.
 */
package app.schedule

import kotlin.jvm.internal.Lambda
import model.SlotRange

class SelectItemAction(
    private val listener: SchedulePresenter,
    private val index: Int,
) : Lambda<Unit>(1), (SlotRange) -> Unit {
    override fun invoke(slot: SlotRange) {
        listener.onSlotSelected(index, slot)
    }
}
