package notifications

import android.app.NotificationManager

/** How a notification channel interrupts the user. */
enum class NotificationOptions(val importance: Int) {
    DEFAULT(NotificationManager.IMPORTANCE_DEFAULT),
}
