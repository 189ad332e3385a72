/*
 * Wraps a Pass as a parcelable RechargeModel whose parcel form is the nested Pass alone.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RechargePassModel(
  val pass: Pass
) : RechargeModel(), Parcelable {

  /**
   * writeParcelable stores the Pass class name, so reading needs this class loader to resolve it,
   * and a null result throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable<Pass>(RechargePassModel::class.java.classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(pass, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<RechargePassModel> {
    override fun createFromParcel(parcel: Parcel): RechargePassModel {
      return RechargePassModel(parcel)
    }

    override fun newArray(size: Int): Array<RechargePassModel?> {
      return arrayOfNulls(size)
    }
  }
}
