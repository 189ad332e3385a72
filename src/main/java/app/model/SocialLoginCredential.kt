/*
 * Carries a token and an email as a Parcelable value object whose equality and hash use both
 * strings. writeToParcel writes the token and then the email, and createFromParcel reads them in
 * the same order, so reordering either side alone would swap the two fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class SocialLoginCredential(
    val token: String,
    val email: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SocialLoginCredential) return false

        if(token != other.token) return false
        if(email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString() = "SocialLoginCredential(token=$token, email=$email)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<SocialLoginCredential> {

        /**
         * Both reads use !!, so a Parcel holding a null string here throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = SocialLoginCredential(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SocialLoginCredential>(size)
    }
}
