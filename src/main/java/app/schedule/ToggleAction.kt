/*
 * Binds a fixed day index and forwards each enabled toggle to listener.setDayEnabled.
 */
package app.schedule

import kotlin.jvm.internal.Lambda

class ToggleAction(
    private val listener: SchedulePresenter,
    private val index: Int,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        listener.setDayEnabled(index, enabled)
    }
}
