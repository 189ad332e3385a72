/*
 * Holds a vehicle version's id and name as a parcelable value, written as a long and then a
 * string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleVersionModel(
  val id: Long,
  val name: String
) : Parcelable {

  /**
   * Reads in write order, and readString()!! throws if the slot holds null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<VehicleVersionModel> {
    override fun createFromParcel(parcel: Parcel): VehicleVersionModel {
      return VehicleVersionModel(parcel)
    }

    override fun newArray(size: Int): Array<VehicleVersionModel?> {
      return arrayOfNulls(size)
    }
  }
}
