/*
 * Parcelable connector description: a connector type plus an optional maximum power, with
 * value-based equals and hashCode over both.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import app.model.ConnectorType

class CommunityConnectorModel(
    val type: ConnectorType,
    val maxPower: Int?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = ConnectorModelCreator()

    }

    // ----------------------------------
    // # Overriden methods
    // ----------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityConnectorModel) return false

        if (type != other.type) return false
        if (maxPower != other.maxPower) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (maxPower?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunityConnectorModel(type=$type, maxPower=$maxPower)"
    }

    // ----------------------------------
    // # Parcelable
    // ----------------------------------

    class ConnectorModelCreator : Parcelable.Creator<CommunityConnectorModel> {

        override fun createFromParcel(parcel: Parcel): CommunityConnectorModel {
            return with(parcel) {
                CommunityConnectorModel(
                    ConnectorType.valueOf(readString()!!),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<CommunityConnectorModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type.name)
            // Null power writes a single 0, while a power of 22 writes 1 then 22, so the reader
            // consumes one or two ints accordingly.
            if (maxPower == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxPower)
            }
        }
    }

}
