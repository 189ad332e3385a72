package app.model

import android.os.Parcelable

/** A place found by a search: its name and a description line. */
interface Place2 : Parcelable {
    val name: String
    val description: String?
}
