/*
 * Parcelable contract for feedback entries exposing name, content and Double date.
 */
package app.community

import android.os.Parcelable

abstract class ChargemapFeedbackBase : Parcelable {

    abstract val name : String
    abstract val content : String
    abstract val date : Double

}
