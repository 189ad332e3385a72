/*
 * Click callback that forwards to the listener's onInfoCardClick.
 */
package app.routeplanner

class InfoCardClickReference(private val receiver: RoutePlanListener) : () -> Unit {

    override fun invoke() {
        receiver.onInfoCardClick()
    }
}
