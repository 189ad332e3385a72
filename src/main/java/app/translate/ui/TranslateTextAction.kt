/*
 * Wraps the listener as a no-argument handler that calls onTranslateText.
 */
package app.translate.ui

class TranslateTextAction(
    private val receiver: TranslateListener
) : Function0<Unit> {

    override fun invoke() {
        receiver.onTranslateText()
    }
}
