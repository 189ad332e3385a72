/*
 * Holds the arrival step of a route as a parcelable RouteStep. writeToParcel and the Parcel
 * constructor must keep the same field order, since parcel data carries no field names. Nullable
 * fields travel behind an int presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance2
import app.time.Duration

data class ArrivalStepModel(
  override val name: String,
  override val address: String,
  val hasTolls: Boolean,
  override val reducedSpeed: RouteStepReducedSpeedModel?,
  override val location: LocationModel,
  val duration: Duration,
  override val status: Distance2,
  val energy: Float?
) : RouteStep, Parcelable {
  override val isVisible: Boolean get() = hasTolls

  /**
   * Returns the duration's value rather than a separately stored length.
   */
  override val distance: Double get() = duration.value

  /**
   * Reads the same sequence writeToParcel produces, and a flag of 0 yields null. So energy 12.5
   * arrives as 1 then 12.5, while null energy is just 0.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readInt().takeIf { it != 0 }?.let { RouteStepReducedSpeedModel.CREATOR.createFromParcel(parcel) },
    LocationModel.CREATOR.createFromParcel(parcel),
    parcel.readSerializable() as Duration,
    parcel.readParcelable<Distance2>(ArrivalStepModel::class.java.classLoader)!!,
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(address)
    parcel.writeInt(if (hasTolls) 1 else 0)
    if (reducedSpeed == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      reducedSpeed.writeToParcel(parcel, flags)
    }
    location.writeToParcel(parcel, flags)
    // Duration goes through Java serialization and status through writeParcelable, which records
    // its class, hence the class loader on read.
    parcel.writeSerializable(duration)
    parcel.writeParcelable(status, flags)
    if (energy == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeFloat(energy)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ArrivalStepModel> {
    override fun createFromParcel(parcel: Parcel): ArrivalStepModel {
      return ArrivalStepModel(parcel)
    }

    override fun newArray(size: Int): Array<ArrivalStepModel?> {
      return arrayOfNulls(size)
    }
  }
}
