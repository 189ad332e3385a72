/*
 * Describes a vehicle by model name and brand name, with value equality over the two strings and a
 * Parcel form made of two consecutive strings. Both check-in models write it after an int presence
 * flag and read it back through CREATOR.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

class CommunityVehicleModel(
    val modelName: String,
    val brandName: String
) : Parcelable {
    /**
     * Two vehicles are equal only when both names match exactly, case included, since String
     * equality is used.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityVehicleModel) return false

        if (modelName != other.modelName) return false
        if (brandName != other.brandName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = modelName.hashCode()
        result = 31 * result + brandName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunityVehicleModel(modelName=$modelName, brandName=$brandName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * modelName is written first and read first; swapping the order in only one of writeToParcel
     * and createFromParcel would silently exchange the two names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelName)
        parcel.writeString(brandName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityVehicleModel> = VehicleModelCreator()
    }

    class VehicleModelCreator: Parcelable.Creator<CommunityVehicleModel> {
        override fun createFromParcel(parcel: Parcel): CommunityVehicleModel {
            return CommunityVehicleModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommunityVehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
