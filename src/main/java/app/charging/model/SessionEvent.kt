package app.charging.model

import android.os.Parcelable

/**
 * Model of an event of a charge session.
 */
sealed interface SessionEvent : Parcelable {
    /**
     * Id of the charge session the event belongs to.
     */
    val sessionUid: String
}
