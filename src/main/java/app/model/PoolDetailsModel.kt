/*
 * Holds the full details of one charging pool and moves them across an Android Parcel. The
 * withLiveState method returns a copy in which matching live connectors carry a new realtime
 * state. The connectors property flattens every station's connectors, and getGroupedConnectors
 * summarises them into display clusters. The writeToParcel method and PoolDetailsCreator must walk
 * the fields in the same order and with the same encodings, because the Parcel stores only raw
 * values with no field names.
 */
package app.model

import android.os.Parcel
import app.result.Distance2
import app.result.ImageFormat
import korlibs.time.DateTimeTz
import kotlinx.parcelize.parcelableCreator
import unnamed.FeedbackCounts

/**
 * Immutable detail model that implements Chapter; every change goes through copy, so callers
 * holding an older instance keep their old values.
 */
data class PoolDetailsModel(
    override val id: Long,
    override val slug: String,
    override val location: LocationModel,
    override val name: String,
    override val address: AddressModel,
    val countryCode: String?,
    override val isFree: Boolean,
    override val isAlwaysOpen: Boolean,
    override val shouldCheckPrices: Boolean,
    override val isPassCompatible: Boolean,
    val schedules: Schedule,
    val iconName: String,
    override val isTeslaNetwork: Boolean,
    override val statistic: Statistic?,
    override val promotion: PromotionModel?,
    val amenities: List<Amenity>,
    val speed: Speed,
    val photos: List<Photo>,
    val locationType: AccessType,
    val access: AccessLevel?,
    val isVerified: Boolean?,
    val usesSustainableEnergy: Boolean?,
    val isParkingFree: Boolean?,
    val dateUpdated: DateTimeTz?,
    val isIndoor: Boolean?,
    val owner: PoolOwnerModel,
    val network: NetworkModel?,
    val networkRating: Float?,
    val networkRatingCount: Int?,
    val warningMessage: String?,
    val bookingOption: ReservationOption?,
    val description: String?,
    val authenticationMethods: List<AuthenticationMethod>,
    val chargemapRFIDPasses: List<RfidPassModel>,
    val othersRFIDPasses: List<RfidPassModel>,
    val stations: List<StationModel>,
    val feedbackCounts: FeedbackCounts,
    val telreFenHelpdocUrl: String?
) : Chapter {

    /**
     * Rebuilds the stations list and swaps the state of every LiveConnectorModel whose evseId
     * equals state.evseId, in any station, and leaves all other connectors as they are. If no
     * connector matches, the result equals the original but is still a new object. For example,
     * with stations [A: live id 7, static] and [B: live id 9], a state for id 7 changes only A's
     * first connector.
     */
    override fun withLiveState(state: EvseAvailabilityModel): Chapter =
        copy(
            stations = stations.map { station ->
                station.copy(
                    connectors = station.connectors.map { connector ->
                        if (connector is LiveConnectorModel && connector.evseId == state.evseId) {
                            // The named argument is the connector's state field, and its value
                            // comes from the function parameter's realtimeState.
                            connector.copy(state = state.realtimeState)
                        } else connector
                    }
                )
            }
        )

    fun getDistance(): Distance2? = null

    /**
     * This is false when there are no stations or no connectors. It is true as soon as one live
     * connector reports isTelreFenCompatible, and static connectors never count.
     */
    fun hasLiveConnectors(): Boolean =
        connectors.any { it is LiveConnectorModel && it.isTelreFenCompatible }

    /**
     * This is null whenever no network is attached, so callers cannot tell a missing network from
     * a network without an id.
     */
    override val networkId: Long? get() = network?.id

    /**
     * Passes iconName through addImageFormatExtension with ImageFormat.SVG. It is recomputed on
     * each read.
     */
    override val iconUrl: String get() =
        iconName.addImageFormatExtension(ImageFormat.SVG)

    /**
     * A fresh list is built on every access, so adding to or removing from it never changes
     * stations. Each call also costs one pass over all stations.
     */
    val connectors: MutableList<ChargerModel>
        get() = mutableListOf<ChargerModel>().apply {
            // Connectors keep station order first, then each station's own order.
            stations.forEach { addAll(it.connectors) }
        }

    // Groups connectors by live capability, connector type and max power
    fun getGroupedConnectors(): List<ClusterModel> = connectors
        .groupBy { Triple(it is LiveConnectorModel, it.pricing, it.power) }
        .map { (typeTripe, chargers) ->
            val (isLiveCharger, _) = typeTripe
            // The key's first element decides the cluster kind. groupBy keeps the order in which
            // each key first appears. For example, four connectors (live/P/22, live/P/22,
            // static/P/22, live/P/50) give three clusters, in that order, with counts 2, 1 and 1.
            when (isLiveCharger) {
                // A null power in the key becomes 0f. An id that matches no ConnectorType falls
                // back to ConnectorType.Unknown for the icon name.
                true -> LiveConnectorClusterModel(
                    evseAvailabilities = chargers.map {
                        // Every charger in this group passed the is-check in the key, so this cast
                        // holds.
                        val connector = it as LiveConnectorModel
                        // There is one availability entry per connector, in grouping order, so its
                        // size always equals count.
                        EvseAvailabilityModel(connector.evseId, connector.state)
                    },
                    count = chargers.size,
                    power = typeTripe.third ?: 0f,
                    icon = (ConnectorType.values().firstOrNull { it.id == typeTripe.second?.id }
                        ?: ConnectorType.Unknown).getName(ImageFormat.SVG)
                )
                // Static clusters carry only count, power and icon, with no per-connector state.
                false -> StaticConnectorClusterModel(
                    count = chargers.size,
                    power = typeTripe.third ?: 0f,
                    icon = (ConnectorType.values().firstOrNull { it.id == typeTripe.second?.id }
                        ?: ConnectorType.Unknown).getName(ImageFormat.SVG)
                )
            }
        }

    /**
     * Returns zero because the model writes no file descriptors into the Parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel. Inserting, removing or
     * reordering any line means changing the reader at the same position, or every later field is
     * read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(slug)
        location.writeToParcel(out, flags)
        out.writeString(name)
        address.writeToParcel(out, flags)
        out.writeString(countryCode)
        // Booleans are stored as 1 or 0 ints, and the reader treats any non-zero value as true.
        out.writeInt(if (isFree) 1 else 0)
        out.writeInt(if (isAlwaysOpen) 1 else 0)
        out.writeInt(if (shouldCheckPrices) 1 else 0)
        out.writeInt(if (isPassCompatible) 1 else 0)
        schedules.writeToParcel(out, flags)
        out.writeString(iconName)
        out.writeInt(if (isTeslaNetwork) 1 else 0)
        // Nullable objects and primitives are stored as a presence flag, 0 for null and 1 for
        // present, followed by the value only when it is present. The reader consumes the flag
        // before deciding whether to read anything more.
        if (statistic == null) out.writeInt(0) else {
            out.writeInt(1)
            statistic.writeToParcel(out, flags)
        }
        if (promotion == null) out.writeInt(0) else {
            out.writeInt(1)
            promotion.writeToParcel(out, flags)
        }
        // Lists are length-prefixed so that the reader can size MutableList and read exactly that
        // many elements. An empty list writes just 0.
        out.writeInt(amenities.size)
        // Enums travel by name and are read back with valueOf, so renaming an enum constant makes
        // older parcels fail to read with an exception.
        amenities.forEach { out.writeString(it.name) }
        out.writeString(speed.name)
        out.writeInt(photos.size)
        photos.forEach { it.writeToParcel(out, flags) }
        out.writeString(locationType.name)
        if (access == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(access.name)
        }
        if (isVerified == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isVerified) 1 else 0)
        }
        if (usesSustainableEnergy == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (usesSustainableEnergy) 1 else 0)
        }
        if (isParkingFree == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isParkingFree) 1 else 0)
        }
        // This field uses no presence flag, since writeSerializable carries null itself. The
        // reader casts the result back to a nullable DateTimeTz.
        out.writeSerializable(dateUpdated)
        if (isIndoor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isIndoor) 1 else 0)
        }
        owner.writeToParcel(out, flags)
        if (network == null) out.writeInt(0) else {
            out.writeInt(1)
            network.writeToParcel(out, flags)
        }
        if (networkRating == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(networkRating)
        }
        if (networkRatingCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(networkRatingCount)
        }
        // Nullable strings go straight to writeString, which encodes null, so these need no flag.
        // The non-null strings are read back with !!, which throws if a null ever appears.
        out.writeString(warningMessage)
        if (bookingOption == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(bookingOption.name)
        }
        out.writeString(description)
        out.writeInt(authenticationMethods.size)
        authenticationMethods.forEach { out.writeString(it.name) }
        out.writeInt(chargemapRFIDPasses.size)
        chargemapRFIDPasses.forEach { it.writeToParcel(out, flags) }
        out.writeInt(othersRFIDPasses.size)
        othersRFIDPasses.forEach { it.writeToParcel(out, flags) }
        out.writeInt(stations.size)
        stations.forEach { it.writeToParcel(out, flags) }
        feedbackCounts.writeToParcel(out, flags)
        // This is the last field, so any new field appended here must also be read last in
        // createFromParcel.
        out.writeString(telreFenHelpdocUrl)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PoolDetailsModel> = PoolDetailsCreator()
    }

    class PoolDetailsCreator : android.os.Parcelable.Creator<PoolDetailsModel> {
        /**
         * Named arguments are evaluated in source order, so this list must follow writeToParcel
         * step by step. Each presence flag is read before its value, and each size is read before
         * its elements.
         */
        override fun createFromParcel(parcel: Parcel): PoolDetailsModel = PoolDetailsModel(
            id = parcel.readLong(),
            slug = parcel.readString()!!,
            location = LocationModel.CREATOR.createFromParcel(parcel),
            name = parcel.readString()!!,
            address = AddressModel.CREATOR.createFromParcel(parcel),
            countryCode = parcel.readString(),
            isFree = parcel.readInt() != 0,
            isAlwaysOpen = parcel.readInt() != 0,
            shouldCheckPrices = parcel.readInt() != 0,
            isPassCompatible = parcel.readInt() != 0,
            schedules = Schedule.CREATOR.createFromParcel(parcel),
            iconName = parcel.readString()!!,
            isTeslaNetwork = parcel.readInt() != 0,
            statistic = if (parcel.readInt() == 0) null else Statistic.CREATOR.createFromParcel(parcel),
            promotion = if (parcel.readInt() == 0) null else PromotionModel.CREATOR.createFromParcel(parcel),
            amenities = MutableList(parcel.readInt()) { Amenity.valueOf(parcel.readString()!!) },
            speed = Speed.valueOf(parcel.readString()!!),
            photos = MutableList(parcel.readInt()) { Photo.CREATOR.createFromParcel(parcel) },
            locationType = AccessType.valueOf(parcel.readString()!!),
            access = if (parcel.readInt() == 0) null else AccessLevel.valueOf(parcel.readString()!!),
            isVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            usesSustainableEnergy = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isParkingFree = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            dateUpdated = parcel.readSerializable() as DateTimeTz?,
            isIndoor = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            owner = PoolOwnerModel.CREATOR.createFromParcel(parcel),
            network = if (parcel.readInt() == 0) null else NetworkModel.CREATOR.createFromParcel(parcel),
            networkRating = if (parcel.readInt() == 0) null else parcel.readFloat(),
            networkRatingCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            warningMessage = parcel.readString(),
            bookingOption = if (parcel.readInt() == 0) null else ReservationOption.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            authenticationMethods = MutableList(parcel.readInt()) { AuthenticationMethod.valueOf(parcel.readString()!!) },
            chargemapRFIDPasses = MutableList(parcel.readInt()) { RfidPassModel.CREATOR.createFromParcel(parcel) },
            othersRFIDPasses = MutableList(parcel.readInt()) { RfidPassModel.CREATOR.createFromParcel(parcel) },
            stations = MutableList(parcel.readInt()) { StationModel.CREATOR.createFromParcel(parcel) },
            feedbackCounts = parcelableCreator<FeedbackCounts>().createFromParcel(parcel),
            telreFenHelpdocUrl = parcel.readString(),
        )

        /**
         * The array is filled with nulls; the framework fills the slots later.
         */
        override fun newArray(size: Int): Array<PoolDetailsModel?> = arrayOfNulls(size)
    }
}
