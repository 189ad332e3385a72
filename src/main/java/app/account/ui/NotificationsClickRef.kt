package app.account.ui

/**
 * Named function object rather than a lambda, so the click handler is a class that forwards to the
 * receiver.
 */
class NotificationsClickRef(private val receiver: ChipSize) : () -> Unit {
    override operator fun invoke() {
        receiver.onNotificationsClick()
    }
}
