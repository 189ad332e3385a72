/*
 * Click callback that forwards straight to the listener's hideInformationCard.
 */
package app.infocard

class HideInfoCardAction(val listener: InfoCardListener) : () -> Unit {
    override operator fun invoke() {
        listener.hideInformationCard()
    }
}
