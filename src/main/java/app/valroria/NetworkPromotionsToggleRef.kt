/*
 * Wraps onNetworkPromotionsSwitchToggle as a plain (Boolean) -> Unit, passing the new switch state
 * through unchanged.
 */
package app.valroria

internal class NetworkPromotionsToggleRef internal constructor(private val receiver: SettingsActionListener) :
    Function1<Boolean, Unit> {
    override operator fun invoke(toggle: Boolean) {
        receiver.onNetworkPromotionsSwitchToggle(toggle)
    }
}
