/*
 * Describes one connector of a static charger as a parcelable ChargerModel. Enums are parcelled by
 * name, and the nullable numbers and current type go behind an int presence flag. Availability,
 * free status and address are fixed values rather than stored data.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StaticConnectorModel(
  override val id: Long,
  override val state: AvailabilityStatus,
  val type: ConnectorType,
  override val power: Float?,
  val voltage: Float?,
  val intensity: Float?,
  override val currentType: CurrentType?,
  override val isTelreFenCompatible: Boolean
) : ChargerModel, Parcelable {

  /**
   * Pricing is served straight from the connector type.
   */
  override val pricing get() = type

  override val isAvailable: Boolean
    get() = false

  override val isFree: Boolean
    get() = false

  override val address: String
    get() = "-"

  /**
   * valueOf throws IllegalArgumentException if a written name no longer matches an enum constant.
   * Each of the four optional values reads a flag first, so a null voltage consumes only one int.
   */
  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    AvailabilityStatus.valueOf(parcel.readString()!!),
    ConnectorType.valueOf(parcel.readString()!!),
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
    parcel.readInt().takeIf { it != 0 }?.let { CurrentType.valueOf(parcel.readString()!!) },
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(state.name)
    parcel.writeString(type.name)
    if (power == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeFloat(power!!)
    }
    if (voltage == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeFloat(voltage!!)
    }
    if (intensity == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeFloat(intensity!!)
    }
    if (currentType == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeString(currentType.name)
    }
    // Written last as 1 or 0, and the constructor maps any nonzero int to true.
    parcel.writeInt(if (isTelreFenCompatible) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<StaticConnectorModel> {
    override fun createFromParcel(parcel: Parcel): StaticConnectorModel {
      return StaticConnectorModel(parcel)
    }

    override fun newArray(size: Int): Array<StaticConnectorModel?> {
      return arrayOfNulls(size)
    }
  }
}
