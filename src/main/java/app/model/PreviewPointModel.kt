/*
 * Describes a point with location, address, flags, connector groups, schedules and live EVSE
 * state. It implements Chapter so shared code can read these values, and Parcelable so it can be
 * parcelled. withLiveState returns a copy with one EVSE availability replaced and leaves the
 * receiver unchanged. writeToParcel and PreviewPointModelCreator share one field order. Nested
 * models are written inline without a null flag, nullable longs and models come after a 1/0 int
 * flag, and connector groups are written as a count followed by each element.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance
import app.result.ImageFormat

data class PreviewPointModel(
    override val id: Long,
    override val slug: String,
    override val location: LocationModel,
    override val name: String,
    val iconName: String,
    override val address: AddressModel,
    val countryCode: String?,
    override val isFree: Boolean,
    override val isAlwaysOpen: Boolean,
    override val shouldCheckPrices: Boolean,
    override val isPassCompatible: Boolean,
    val connectorGroups: List<ClusterModel>,
    val schedules: Schedule,
    val distance: Distance?,
    val isTelreFenCompatible: Boolean,
    val networkID: Long?,
    override val isTeslaNetwork: Boolean,
    override val statistic: Statistic?,
    override val promotion: PromotionModel?
) : Chapter, Parcelable {

    /**
     * Exposes networkID under the property name that Chapter declares.
     */
    override val networkId: Long? get() = networkID

    /**
     * Only LiveConnectorClusterModel groups whose evseIds contain state.evseId change. In those
     * groups every entry with that evseId is dropped and state is appended at the end, so
     * duplicates collapse to one. If no group lists the id, the copy equals the original.
     */
    override fun withLiveState(state: EvseAvailabilityModel): Chapter {
        return copy(
            connectorGroups = connectorGroups.map {
                when {
                    it is LiveConnectorClusterModel && it.evseIds.contains(state.evseId) -> {
                        it.copy(
                            evseAvailabilities = it.evseAvailabilities.filter { iteratedState -> iteratedState.evseId != state.evseId }
                                .toMutableList().apply { add(state) }
                        )
                    }
                    else -> it
                }
            }
        )
    }

    /**
     * Derived on each read by passing iconName through addImageFormatExtension with SVG; it is not
     * parcelled.
     */
    override val iconUrl: String get() = iconName.addImageFormatExtension(ImageFormat.SVG)

    class PreviewPointModelCreator : Parcelable.Creator<PreviewPointModel> {
        override fun createFromParcel(parcel: Parcel): PreviewPointModel {
            return PreviewPointModel(
                id = parcel.readLong(),
                slug = parcel.readString()!!,
                location = LocationModel.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                iconName = parcel.readString()!!,
                address = AddressModel.CREATOR.createFromParcel(parcel),
                countryCode = parcel.readString(),
                isFree = parcel.readInt() != 0,
                isAlwaysOpen = parcel.readInt() != 0,
                shouldCheckPrices = parcel.readInt() != 0,
                isPassCompatible = parcel.readInt() != 0,
                connectorGroups = MutableList(parcel.readInt()) {
                    // Uses readParcelable because writeToParcel used writeParcelable, which
                    // records the concrete class; the class loader resolves that class, and a null
                    // element fails the !! check.
                    parcel.readParcelable<ClusterModel>(PreviewPointModel::class.java.classLoader)!!
                },
                schedules = Schedule.CREATOR.createFromParcel(parcel),
                distance = parcel.readParcelable(PreviewPointModel::class.java.classLoader),
                isTelreFenCompatible = parcel.readInt() != 0,
                networkID = parcel.readInt().takeIf { it != 0 }?.run {
                    parcel.readLong()
                },
                isTeslaNetwork = parcel.readInt() != 0,
                statistic = parcel.readInt().takeIf { it != 0 }?.run {
                    Statistic.CREATOR.createFromParcel(parcel)
                },
                promotion = parcel.readInt().takeIf { it != 0 }?.run {
                    PromotionModel.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PreviewPointModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(slug)
        location.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(iconName)
        address.writeToParcel(dest, flags)
        // writeString accepts null, so countryCode needs no separate flag, unlike networkID,
        // statistic and promotion below.
        dest.writeString(countryCode)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeInt(if (isAlwaysOpen) 1 else 0)
        dest.writeInt(if (shouldCheckPrices) 1 else 0)
        dest.writeInt(if (isPassCompatible) 1 else 0)
        dest.writeInt(connectorGroups.size)
        connectorGroups.onEach {
            dest.writeParcelable(it, flags)
        }
        schedules.writeToParcel(dest, flags)
        dest.writeParcelable(distance, flags)
        dest.writeInt(if (isTelreFenCompatible) 1 else 0)
        // The flag and the long are written in two steps, and the reader expects the long to
        // follow only when the flag is 1.
        dest.writeInt(
            networkID?.run {
                1
            } ?: 0
        )
        networkID?.run {
            dest.writeLong(this)
        }
        dest.writeInt(if (isTeslaNetwork) 1 else 0)
        dest.writeInt(
            statistic?.run {
                1
            } ?: 0
        )
        statistic?.writeToParcel(dest, flags)
        dest.writeInt(
            promotion?.run {
                1
            } ?: 0
        )
        promotion?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewPointModel> = PreviewPointModelCreator()
    }
}
