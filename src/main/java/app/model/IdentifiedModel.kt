/*
 * Contract for parcelable models that expose a Long id.
 */
package app.model

import android.os.Parcelable

interface IdentifiedModel : Parcelable {
  val id: Long
}
