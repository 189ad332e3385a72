package app.account.ui

import accountroutes.NotificationsSettingsRoute
import home.HomeViewContract
import navigation.Navigation

/**
 * Named function object rather than a lambda, so the click handler is a class that opens the app's
 * notification settings from the receiver (the home screen; its onDismiss opens the invoices list).
 */
class NotificationsClickRef(private val receiver: HomeViewContract) : () -> Unit {
    override operator fun invoke() {
        Navigation.navigator(receiver).navigate(NotificationsSettingsRoute)
    }
}
