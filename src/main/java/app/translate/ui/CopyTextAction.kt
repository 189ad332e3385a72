/*
 * Wraps the listener as a no-argument click handler that calls onCopyText.
 */
package app.translate.ui

class CopyTextAction(
    private val receiver: TranslateListener
) : Function0<Unit> {

    override fun invoke() {
        receiver.onCopyText()
    }
}
