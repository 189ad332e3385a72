/*
 * Forwards each picked day count to listener.updateDays unchanged.
 */
package app.daypicker

class UpdateDaysFunction(private val listener: PickerListener) : (Int) -> Unit {
    override fun invoke(days: Int) {
        listener.updateDays(days)
    }

}
