/*
 * Describes a group of static connectors that share a power and an icon, with a count, as a
 * parcelable ClusterModel. It replaces the data class hashCode and toString with versions that put
 * count first.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StaticConnectorClusterModel(
  override val power: Float,
  override val count: Int,
  override val icon: String
) : ClusterModel, Parcelable {

  /**
   * Named arguments read count, power and icon in the order writeToParcel writes them, not in the
   * declaration order.
   */
  constructor(parcel: Parcel) : this(
    count = parcel.readInt(),
    power = parcel.readFloat(),
    icon = parcel.readString()!!
  )

  // Count comes before power in both the hash and the text form.
  override fun hashCode(): Int = (count * 31 + power.hashCode()) * 31 + icon.hashCode()

  override fun toString(): String = "StaticConnectorClusterModel(count=$count, power=$power, icon=$icon)"

  /**
   * Field order here must match the Parcel constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(count)
    parcel.writeFloat(power)
    parcel.writeString(icon)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<StaticConnectorClusterModel> {

    override fun createFromParcel(parcel: Parcel): StaticConnectorClusterModel {
      return StaticConnectorClusterModel(parcel)
    }

    override fun newArray(size: Int): Array<StaticConnectorClusterModel?> {
      return arrayOfNulls(size)
    }
  }
}
