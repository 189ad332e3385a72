/*
 * Carries a user's id and name as a value that equality, hashing and Parcel transfer all treat as
 * the pair of id and name. Both check-in models write it inline through writeToParcel and read it
 * back through CREATOR, so its two fields are part of their parcel layout.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

class CommunityUserModel(
    val id: Long,
    val name: String,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityUserModel) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunityUserModel(id=$id, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id then name with no presence flag; UserModelCreator reads them in the same order,
     * and readString()!! throws if name comes back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityUserModel> = UserModelCreator()
    }

    class UserModelCreator: Parcelable.Creator<CommunityUserModel> {
        override fun createFromParcel(parcel: Parcel): CommunityUserModel {
            return CommunityUserModel(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommunityUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
