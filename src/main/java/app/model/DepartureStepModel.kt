/*
 * Represents the departure step of a route, storing only name, address, location and optional
 * energy. Every other RouteStep member is a fixed zero, null or false value computed on access, so
 * none of those is parcelled.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance2
import app.time.Duration

data class DepartureStepModel(
  override val name: String,
  override val address: String,
  override val location: LocationModel,
  val energy: Float?
) : RouteStep, Parcelable {

  val hasTolls: Boolean
    get() = false

  override val reducedSpeed: RouteStepReducedSpeedModel?
    get() = null

  val duration: Duration
    get() = Duration.of(0)

  override val status: Distance2
    get() = Distance2(0.0)

  override val isVisible: Boolean get() = hasTolls

  /**
   * Derived from the fixed Duration.of(0), in the same way as ArrivalStepModel's distance.
   */
  override val distance: Double get() = duration.value

  /**
   * Reads name, address, location and the flagged energy in write order; the fixed members need no
   * parcel data.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    LocationModel.CREATOR.createFromParcel(parcel),
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(address)
    location.writeToParcel(parcel, flags)
    // Flag 1 precedes the float, and flag 0 alone stands for null.
    if (energy == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeFloat(energy)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<DepartureStepModel> {

    override fun createFromParcel(parcel: Parcel): DepartureStepModel {
      return DepartureStepModel(parcel)
    }

    override fun newArray(size: Int): Array<DepartureStepModel?> {
      return arrayOfNulls(size)
    }
  }
}
