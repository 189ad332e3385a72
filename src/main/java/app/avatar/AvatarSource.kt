package app.avatar

import java.io.Serializable

/** The user's birthday, as epoch milliseconds in [value]. */
data class AvatarSource(val value: Long) : Serializable
