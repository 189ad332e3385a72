/*
 * Any parcelable object that can report its location model.
 */
package app.model

import android.os.Parcelable

interface RouteLocation : Parcelable {
    val location: LocationModel
}
