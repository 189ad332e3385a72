/*
 * Holds a partner's reply to a check-in, made of a date, the text and the responder's name, and
 * overrides the matching members of FeedbackResponseBase. CommunitySuccessCheckinModel stores it
 * as partnerResponse and writes it behind a presence flag. Equality and hashing cover content,
 * date and name, and the parcel layout is content, then date as a Serializable, then name.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class PartnerFeedbackResponseModel(
    override val date: DateTime,
    override val content: String,
    override val name: String
): FeedbackResponseBase(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerFeedbackResponseModel) return false

        if (content != other.content) return false
        if (date != other.date) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartnerFeedbackResponseModel(content=$content, date=$date, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order differs from the constructor's parameter order of date, content, name; the
     * creator still reads content first because its named arguments are evaluated in the order
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeSerializable(date)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerFeedbackResponseModel> = PartnerFeedbackResponseCreator()
    }

    class PartnerFeedbackResponseCreator: Parcelable.Creator<PartnerFeedbackResponseModel> {
        /**
         * A null string or a null date at any of the three positions makes the !! or the cast to
         * DateTime throw.
         */
        override fun createFromParcel(parcel: Parcel): PartnerFeedbackResponseModel {
            return PartnerFeedbackResponseModel(
                content = parcel.readString()!!,
                date = parcel.readSerializable() as DateTime,
                name = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PartnerFeedbackResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
