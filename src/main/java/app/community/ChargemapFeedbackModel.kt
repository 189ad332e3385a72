package app.community

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime

/**
 * Feedback attributed to Chargemap; name is fixed, so equality and hashing use only content and
 * date.
 */
class ChargemapFeedbackModel(
    override val content: String,
    override val date: Double
) : ChargemapFeedbackBase() {

    companion object {

        @JvmField
        val CREATOR = ChargemapFeedbackResponseModelCreator()

    }

    // ----------------------------------
    // # Overriden properties
    // ----------------------------------

    override val name = "Chargemap"

    // ----------------------------------
    // # Overriden methods
    // ----------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargemapFeedbackModel) return false

        if (content != other.content) return false
        // Dates are compared as DateTime values rather than ==, keeping equals consistent with the
        // DateTime hash below.
        if (!(DateTime(date) == DateTime(other.date))) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode() * 31 + DateTime(date).hashCode()
    }

    override fun toString(): String {
        val date = DateTime(date).toString()
        return "ChargemapFeedbackResponseModel(content=$content, date=$date)"
    }

    // ----------------------------------
    // # Parcelable
    // ----------------------------------

    class ChargemapFeedbackResponseModelCreator : Parcelable.Creator<ChargemapFeedbackModel> {

        override fun createFromParcel(parcel: Parcel): ChargemapFeedbackModel {
            // Reads must follow the exact order writeToParcel uses: content string first, then the
            // date wrapped in DateTime.
            return with(parcel) {
                ChargemapFeedbackModel(
                    readString()!!,
                    (readSerializable() as DateTime).unixMillis
                )
            }
        }

        override fun newArray(size: Int): Array<ChargemapFeedbackModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            // The Double is boxed in DateTime so it travels as a Serializable; createFromParcel unwraps
            // it via unixMillis.
            writeSerializable(DateTime(date))
        }
    }

}
