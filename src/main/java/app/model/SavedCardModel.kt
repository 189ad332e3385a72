/*
 * Describes a stored payment card and answers expiry questions against the current month in UTC.
 * The card is parcelled field by field, with the expiration YearMonth going through Java
 * serialization, and the creator reads the fields back in the order they were written.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.YearMonth
import java.time.ZoneOffset

class SavedCardModel(
    override val id: Long,
    val isDefault: Boolean,
    val lastFour: String,
    val expiration: YearMonth,
    val brand: String
) : IdentifiedModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR = SavedCardModelCreator()
    }

    class SavedCardModelCreator : Parcelable.Creator<SavedCardModel> {
        override fun createFromParcel(parcel: Parcel): SavedCardModel {
            return SavedCardModel(
                id = parcel.readLong(),
                isDefault = parcel.readInt() != 0,
                lastFour = parcel.readString()!!,
                expiration = parcel.readSerializable() as YearMonth,
                brand = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SavedCardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(lastFour)
        dest.writeSerializable(expiration)
        dest.writeString(brand)
    }

    /**
     * Measures to the start of the second day of the expiration month in UTC. Integer division
     * drops any partial day, so 36 hours remaining gives 1, and a moment already past gives a
     * negative value that maxOf raises to 1.
     */
    fun daysUntilExpiration(): Int {
        val expirationSpan = 86400000L
        // The span is added before converting so the whole first day counts.
        val expirationTime = expiration.atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + expirationSpan
        val now = System.currentTimeMillis()
        // Whole days left, never less than one
        return maxOf(
            1,
            ((expirationTime - now) / 86400000).toInt()
        )
    }

    fun isExpiringThisMonth(): Boolean{
        val currentTime = YearMonth.now(ZoneOffset.UTC)
        return currentTime.month == expiration.month && currentTime.year == expiration.year
    }

    /**
     * A card counts as expired during its own expiration month, so in that month both this and
     * isExpiringThisMonth return true.
     */
    fun isExpired(): Boolean{
        val currentTime = YearMonth.now(ZoneOffset.UTC)
        return expiration <= currentTime
    }
}
