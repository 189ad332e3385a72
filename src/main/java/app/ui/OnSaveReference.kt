/*
 * Function object that, when invoked, calls onSave on the listener it wraps.
 */
package app.ui

class OnSaveReference(
    type: StatusViewListener
) : Function0<Unit> {
    private val receiver: StatusViewListener = type

    override fun invoke() {
        receiver.onSave()
    }
}
