/*
 * Parcelable subscription summary: a premium flag stored as an int, then a count, then each
 * archive entry in order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.subscriptions.ArchiveEntry
import kotlinx.parcelize.parcelableCreator

data class UserSubscriptionsModel(
    val hasPremiumSubscription: Boolean,
    val subscriptions: List<ArchiveEntry>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean travels as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (hasPremiumSubscription) 1 else 0)
        // Size first, then each subscription without a null marker
        dest.writeInt(subscriptions.size)
        for (subscription in subscriptions) {
            subscription.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserSubscriptionsModel> {
        /**
         * parcelableCreator looks up ArchiveEntry's CREATOR, and List calls it once per stored
         * count, so three written entries give three reads in their original order.
         */
        override fun createFromParcel(source: Parcel): UserSubscriptionsModel {
            return UserSubscriptionsModel(
                hasPremiumSubscription = source.readInt() != 0,
                subscriptions = List(source.readInt()) { parcelableCreator<ArchiveEntry>().createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<UserSubscriptionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
