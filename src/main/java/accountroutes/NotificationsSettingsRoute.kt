/*
 * Declares the navigation route of the notification settings screen.
 */
package accountroutes

import navigation.Route

object NotificationsSettingsRoute : Route("/user/notifications")
