/*
 * Carries one connector's type, usability and electrical values as a Parcelable. writeToParcel and
 * the creator in the companion object must use the same field order. Each nullable field is
 * preceded by an int flag, 1 when present and 0 when null, and enums travel as their names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ContributionConnectorModel(
    val id: Long?,
    val type: ConnectorType,
    val isUsable: Boolean,
    val power: Float,
    val voltage: Float?,
    val intensity: Float?,
    val current: CurrentType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(type.name)
        dest.writeInt(if (isUsable) 1 else 0)
        dest.writeFloat(power)
        // A null voltage writes only 0, while a voltage of 400f writes 1 then 400f. The reader
        // consumes the float only after it sees a non-zero flag.
        voltage?.run {
            dest.writeInt(1)
            dest.writeFloat(this)
        } ?: run {
            dest.writeInt(0)
        }
        intensity?.run {
            dest.writeInt(1)
            dest.writeFloat(this)
        } ?: run {
            dest.writeInt(0)
        }
        current?.run {
            dest.writeInt(1)
            dest.writeString(this.name)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        class ContributionConnectorModelCreator : Parcelable.Creator<ContributionConnectorModel> {
            override fun createFromParcel(parcel: Parcel): ContributionConnectorModel {
                // Fields are read in write order. A name missing from ConnectorType or CurrentType
                // makes valueOf throw, and a null type string fails the !! check.
                return ContributionConnectorModel(
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                    ConnectorType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
                    parcel.readInt().takeIf { it != 0 }?.run { CurrentType.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<ContributionConnectorModel?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContributionConnectorModel> = ContributionConnectorModelCreator()
    }
}
