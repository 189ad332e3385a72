/*
 * Parcelable user profile whose writeToParcel and createFromParcel must step through one fixed
 * field order: the id, two strings, points, presentation, a flagged optional level, four counters,
 * the website, then a size-prefixed vehicle list. A field added or reordered on one side has to
 * change on the other, or every later read shifts onto the wrong bytes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfileModel(
    val id: Long,
    val avatarURL: String,
    val username: String,
    val currentPoints: Int,
    val presentation: String?,
    val currentLevel: UserLevelModel?,
    val photos: Int,
    val contributions: Int,
    val checkins: Int,
    val comments: Int,
    val website: String?,
    val vehicles: List<UserVehicleModel>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(avatarURL)
        dest.writeString(username)
        dest.writeInt(currentPoints)
        dest.writeString(presentation)
        // A 1 or 0 flag precedes the level so the reader knows whether UserLevelModel's fields
        // follow; the smart cast works because currentLevel is a val.
        if (currentLevel != null) {
            dest.writeInt(1)
            currentLevel.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(photos)
        dest.writeInt(contributions)
        dest.writeInt(checkins)
        dest.writeInt(comments)
        dest.writeString(website)
        // Size first, then each vehicle without a null marker
        dest.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserProfileModel> {
        /**
         * avatarURL and username come from non-null properties, so their assertions hold for
         * parcels from writeToParcel. List(n) runs its builder n times in order, so a stored size
         * of 2 reads two vehicles back in their original sequence, and a size of 0 gives an empty
         * list.
         */
        override fun createFromParcel(source: Parcel): UserProfileModel {
            return UserProfileModel(
                id = source.readLong(),
                avatarURL = source.readString()!!,
                username = source.readString()!!,
                currentPoints = source.readInt(),
                presentation = source.readString(),
                currentLevel = if (source.readInt() == 0) {
                    null
                } else {
                    UserLevelModel.CREATOR.createFromParcel(source)
                },
                photos = source.readInt(),
                contributions = source.readInt(),
                checkins = source.readInt(),
                comments = source.readInt(),
                website = source.readString(),
                vehicles = List(source.readInt()) { UserVehicleModel.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<UserProfileModel?> {
            return arrayOfNulls(size)
        }
    }

}
