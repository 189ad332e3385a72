/*
 * A no-argument callback that forwards to listener.save each time it runs.
 */
package app.daypicker

class SaveFunction(private val listener: PickerListener): ()->Unit {
    override fun invoke() {
        listener.save()
    }

}
