/*
 * Builds a new NotificationsFragment on each call.
 */
package routes

import app.notifications.NotificationsFragment

object NewNotificationsInstance : () -> NotificationsFragment {
    override fun invoke() = NotificationsFragment()
}
