package app.account.ui

import home.HomeViewContract

/**
 * Named function object rather than a lambda, so the click handler is a class that forwards to the
 * receiver.
 */
class NotificationsClickRef(private val receiver: HomeViewContract) : () -> Unit {
    override operator fun invoke() {
        receiver.onDismiss()
    }
}
