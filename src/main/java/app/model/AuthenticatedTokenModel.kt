/*
 * Holds an authenticated session's access token, refresh token, user id and email so Android can
 * pass it between components through a Parcel. Since a Parcel stores no field names, writeToParcel
 * and the nested creator must handle the four fields in the same order. The creator rebuilds each
 * TokenValue through TokenValue.CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AuthenticatedTokenModel(
    override val token: TokenValue,
    val refreshToken: TokenValue,
    val userId: Long,
    val userEmail: String,
) : TokenModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        token.writeToParcel(dest, flags)
        refreshToken.writeToParcel(dest, flags)
        dest.writeLong(userId)
        dest.writeString(userEmail)
    }

    companion object {
        @JvmField
        val CREATOR = AuthenticatedTokenModelCreator()
    }

    class AuthenticatedTokenModelCreator : Parcelable.Creator<AuthenticatedTokenModel> {
        override fun createFromParcel(parcel: Parcel): AuthenticatedTokenModel {
            return AuthenticatedTokenModel(
                token = TokenValue.CREATOR.createFromParcel(parcel),
                refreshToken = TokenValue.CREATOR.createFromParcel(parcel),
                userId = parcel.readLong(),
                userEmail = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AuthenticatedTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
