package app.community

import android.os.Parcelable
import time.DateTime

/** A reply to a community entry: who wrote it, what and when. */
abstract class FeedbackResponseBase : Parcelable {
    abstract val name: String
    abstract val content: String
    abstract val date: DateTime
}
