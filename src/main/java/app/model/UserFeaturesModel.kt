/*
 * Holds the feature switches and limits for the current user and carries them across Android
 * Parcels. writeToParcel writes the nested ads model first, then every other property in
 * constructor order. UserFeaturesModelCreator rebuilds the object by passing parcel reads directly
 * as constructor arguments. Because of this, the constructor parameter order, the write order and
 * the read order must all stay identical. equals, hashCode and toString cover all seventeen
 * properties.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are read-only, and the model has no defaults, so every value must be supplied or
 * read from a parcel.
 */
class UserFeaturesModel(val ads: AdsModel,
                        val hasCompatibleCheckinNotification: Boolean,
                        val minimumAppVersion: String,
                        val mapMarkersLimit: Int,
                        val filtersRatingEnabled: Boolean,
                        val filtersAmenitiesEnabled: Boolean,
                        val filtersNetworksEnabled: Boolean,
                        val displayPlusWhenLaunched: Boolean,
                        val filtersAvailabilitiesEnabled: Boolean,
                        val orderPassEnabled: Boolean,
                        val amenities: List<String>,
                        val telreFenEnabled: Boolean,
                        val hasActiveSubscription: Boolean,
                        val isTeslaLinkingEnabled: Boolean,
                        val isRealtimeEnabled: Boolean,
                        val alternativeRouteEnabled: Boolean,
                        val darkModeAvailable: Boolean) : Parcelable
{
    // Compares properties in declaration order and returns false at the first difference. The
    // nested ads model and the amenities list use their own equals methods.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is UserFeaturesModel) return false

        if (ads != other.ads) return false
        if (hasCompatibleCheckinNotification != other.hasCompatibleCheckinNotification) return false
        if (minimumAppVersion != other.minimumAppVersion) return false
        if (mapMarkersLimit != other.mapMarkersLimit) return false
        if (filtersRatingEnabled != other.filtersRatingEnabled) return false
        if (filtersAmenitiesEnabled != other.filtersAmenitiesEnabled) return false
        if (filtersNetworksEnabled != other.filtersNetworksEnabled) return false
        if (displayPlusWhenLaunched != other.displayPlusWhenLaunched) return false
        if (filtersAvailabilitiesEnabled != other.filtersAvailabilitiesEnabled) return false
        if (orderPassEnabled != other.orderPassEnabled) return false
        if (amenities != other.amenities) return false
        if (telreFenEnabled != other.telreFenEnabled) return false
        if (hasActiveSubscription != other.hasActiveSubscription) return false
        if (isTeslaLinkingEnabled != other.isTeslaLinkingEnabled) return false
        if (isRealtimeEnabled != other.isRealtimeEnabled) return false
        if (alternativeRouteEnabled != other.alternativeRouteEnabled) return false
        // The last comparison is returned directly and stands in for a final return true.
        return (darkModeAvailable == other.darkModeAvailable)
    }

    override fun hashCode(): Int
    {
        // The hash starts from the ads model's hashCode, and each further property is folded in
        // with the factor 31. Boolean properties add 1231 or 1237, and mapMarkersLimit is added as
        // its raw int.
        var result = ads.hashCode()
        result = 31 * result + hasCompatibleCheckinNotification.hashCode()
        result = 31 * result + minimumAppVersion.hashCode()
        result = 31 * result + mapMarkersLimit
        result = 31 * result + filtersRatingEnabled.hashCode()
        result = 31 * result + filtersAmenitiesEnabled.hashCode()
        result = 31 * result + filtersNetworksEnabled.hashCode()
        result = 31 * result + displayPlusWhenLaunched.hashCode()
        result = 31 * result + filtersAvailabilitiesEnabled.hashCode()
        result = 31 * result + orderPassEnabled.hashCode()
        result = 31 * result + amenities.hashCode()
        result = 31 * result + telreFenEnabled.hashCode()
        result = 31 * result + hasActiveSubscription.hashCode()
        result = 31 * result + isTeslaLinkingEnabled.hashCode()
        result = 31 * result + isRealtimeEnabled.hashCode()
        result = 31 * result + alternativeRouteEnabled.hashCode()
        result = 31 * result + darkModeAvailable.hashCode()
        return result
    }

    override fun toString(): String = with(StringBuilder())
    {
        append("UserFeaturesModel(")
        append("ads=")
        append(ads)
        append(", hasCompatibleCheckinNotification=")
        append(hasCompatibleCheckinNotification)
        append(", minimumAppVersion=")
        append(minimumAppVersion)
        append(", mapMarkersLimit=")
        append(mapMarkersLimit)
        append(", filtersRatingEnabled=")
        append(filtersRatingEnabled)
        append(", filtersAmenitiesEnabled=")
        append(filtersAmenitiesEnabled)
        append(", filtersNetworksEnabled=")
        append(filtersNetworksEnabled)
        append(", displayPlusWhenLaunched=")
        append(displayPlusWhenLaunched)
        append(", filtersAvailabilitiesEnabled=")
        append(filtersAvailabilitiesEnabled)
        append(", orderPassEnabled=")
        append(orderPassEnabled)
        append(", amenities=")
        append(amenities)
        append(", telreFenEnabled=")
        append(telreFenEnabled)
        append(", hasActiveSubscription=")
        append(hasActiveSubscription)
        append(", isTeslaLinkingEnabled=")
        append(isTeslaLinkingEnabled)
        append(", isRealtimeEnabled=")
        append(isRealtimeEnabled)
        append(", alternativeRouteEnabled=")
        append(alternativeRouteEnabled)
        append(", darkModeAvailable=")
        append(darkModeAvailable)
        append(")")
    }.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // The ads model writes its own fields inline, with no type marker or length. The reader
        // must therefore call AdsModel.CREATOR first, before it reads anything else.
        ads.writeToParcel(out, flags)
        // Booleans are written as 1 or 0. The reader maps any nonzero int to true.
        out.writeInt(if (hasCompatibleCheckinNotification) 1 else 0)
        // The reader applies !! to this string, so a parcel that holds null here throws a
        // NullPointerException.
        out.writeString(minimumAppVersion)
        // The marker limit is stored as a plain int, so negative or zero values round-trip
        // unchanged.
        out.writeInt(mapMarkersLimit)
        out.writeInt(if (filtersRatingEnabled) 1 else 0)
        out.writeInt(if (filtersAmenitiesEnabled) 1 else 0)
        out.writeInt(if (filtersNetworksEnabled) 1 else 0)
        out.writeInt(if (displayPlusWhenLaunched) 1 else 0)
        out.writeInt(if (filtersAvailabilitiesEnabled) 1 else 0)
        out.writeInt(if (orderPassEnabled) 1 else 0)
        // The reader applies !! to the list read back with createStringArrayList, so a null list
        // in the parcel throws a NullPointerException.
        out.writeStringList(amenities)
        out.writeInt(if (telreFenEnabled) 1 else 0)
        out.writeInt(if (hasActiveSubscription) 1 else 0)
        out.writeInt(if (isTeslaLinkingEnabled) 1 else 0)
        out.writeInt(if (isRealtimeEnabled) 1 else 0)
        out.writeInt(if (alternativeRouteEnabled) 1 else 0)
        // This is the final value in the stream. Anything appended after it would need a matching
        // read after the last constructor argument.
        out.writeInt(if (darkModeAvailable) 1 else 0)
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<UserFeaturesModel> = UserFeaturesModelCreator()
    }

    class UserFeaturesModelCreator : Parcelable.Creator<UserFeaturesModel>
    {
        /**
         * Kotlin evaluates these arguments left to right, so each parcel read fills the next
         * constructor parameter in order. Reordering the parameters, or the writes, without the
         * other shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): UserFeaturesModel =
            UserFeaturesModel(AdsModel.CREATOR.createFromParcel(parcel),
                              parcel.readInt() != 0,
                              parcel.readString()!!,
                              parcel.readInt(),
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.createStringArrayList()!!,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0,
                              parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UserFeaturesModel?> = arrayOfNulls(size)
    }
}
