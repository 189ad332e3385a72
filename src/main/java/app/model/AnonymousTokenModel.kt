/*
 * Wraps one TokenValue as a parcelable token model. Its parcel form is only the TokenValue's own
 * data, with no null flag or header, so reading back needs nothing beyond TokenValue.CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AnonymousTokenModel(
  override val token: TokenValue
) : TokenModel, Parcelable {

  constructor(parcel: Parcel) : this(
    TokenValue.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    token.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AnonymousTokenModel> {

    override fun createFromParcel(parcel: Parcel): AnonymousTokenModel {
      return AnonymousTokenModel(parcel)
    }

    override fun newArray(size: Int): Array<AnonymousTokenModel?> {
      return arrayOfNulls(size)
    }
  }
}
