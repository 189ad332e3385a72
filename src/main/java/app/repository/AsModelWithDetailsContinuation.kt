/*
 * Builds the app's pool details model from a pools API detail entity, adding photos and a network
 * warning message fetched through the repository's pool info API. The two remote requests run
 * first, and then the entity's fields are mapped. String codes become enum values by name or key,
 * falling back to a default or to null when nothing matches. Lists gathered across stations are
 * flattened and de-duplicated. A failed result from either request only leaves the photos empty or
 * the warning null.
 */
package app.repository

import app.data.ownerTypeFromId
import app.mapping.toConnector
import app.mapping.toPromotion
import app.mapping.toWeeklySchedule
import app.result.ApiResult
import app.util.compose.pickWarningMessage
import app.model.AccessType
import app.model.Statistic
import com.norvirio.android.R
import korlibs.time.DateFormat
import korlibs.time.parse
import text.FormatText
import app.model.AccessLevel
import app.model.Amenity
import app.model.AddressModel
import app.model.AuthenticationMethod
import app.model.LocationModel
import app.model.NetworkModel
import app.model.OwnerType
import app.model.PoolOwnerModel
import app.model.ReservationOption
import app.model.RfidPassModel
import app.model.Schedule
import app.model.StationModel
import app.model.ChargeSpeed
import app.photos.toPhoto
import app.result.AppContextHolder as AppContext
import app.model.PoolDetailsModel as PoolDetails
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailEntity
import unnamed.FeedbackCounts

/**
 * Holds the inputs for build. The pool id goes with both remote requests, next to the entity id
 * for photos and the network id for warnings.
 */
class AsModelWithDetailsContinuation(
    private val repository: APIPoolsRepository,
    private val entity: PoolDetailEntity,
    private val poolId: String
) {
    suspend fun build(): PoolDetails {
        val photosDeferred = repository.poolInfoApi.getVelnoVo(entity.id, poolId)
        // The network's warning message is fetched only when the entity has a network. A failed
        // fetch leaves it null.
        val networkDeferred = entity.network?.let { network ->
            (repository.poolInfoApi.getWarningMessages(network.id, poolId) as? ApiResult.Success)
                ?.value?.pickWarningMessage()
        }
        val photosResult = photosDeferred
        // A result other than success, or a success without a photo list, gives an empty list.
        val photos = (photosResult as? ApiResult.Success)?.value?.photos?.map { it.toPhoto() } ?: emptyList()

        val coordinates = entity.location
        val location = LocationModel(coordinates.latitude, coordinates.longitude)

        // The arguments are positional, so their order must follow the AddressModel constructor:
        // zip, city, street, number, country name, floor.
        val address = AddressModel(
            entity.zip,
            entity.city,
            entity.streetName,
            entity.number,
            entity.country?.name,
            entity.floor
        )
        val country = entity.country?.iso2
        val name = entity.name
        // Missing flags default to false, and pass compatibility is read from isChargemap.
        val isChargeFree = entity.isChargeFree ?: false
        val displayRates = entity.displayRates ?: false
        val isPassCompatible = entity.isChargemap ?: false
        // This stays null without a statistic, while feedbackCounts below falls back to zeros
        // instead.
        val statistic = entity.statistic?.let { Statistic(reportsCount = it.failureCount, checkinsCount = it.checkInCount) }

        val amenities = mutableListOf<Amenity>()
        // Strings that match no enum name are dropped, so the list can be shorter than the input.
        entity.amenities.forEach { k ->
            Amenity.values().firstOrNull { v ->
                v.name.equals(k, ignoreCase = true)
            }?.let(amenities::add)
        }

        // Unlike the name matches around it, the speed is compared exactly with each enum's key,
        // and no match gives Unknown.
        val speed = entity.speedSLUG.let { i ->
            ChargeSpeed.values().firstOrNull { it.key == i }
        } ?: ChargeSpeed.Unknown

        // An absent or unmatched location type is treated as Public.
        val lType = entity.locationType.let { l ->
            AccessType.values().firstOrNull { v ->
                v.name.equals(l, ignoreCase = true)
            }
        } ?: AccessType.Public

        // This stays null both when the entity has no access value and when the value matches no
        // enum name.
        val access = entity.access?.let { l ->
            AccessLevel.values().firstOrNull { v ->
                v.name.equals(l, ignoreCase = true)
            }
        }
        val updated = entity.dateUpdated?.let { v ->
            DateFormat.FORMAT1.parse(v)
        }

        val networkResult = networkDeferred

        val alwaysAccessible = entity.isAlwaysOpen ?: false
        val network = entity.network?.let { NetworkModel(it.id, it.name) }
        // The owner model is always built. Without owner data it still carries the type from
        // ownerType, with the other five fields null, and phoneCountry is null in every case.
        // Unmatched authentication methods become Unknown before distinct, so several unknown
        // values collapse into one entry. feedbackCounts takes check-ins, then failures, then 0.
        return PoolDetails(
            id = entity.id,
            slug = entity.slug,
            location = location,
            name = name,
            address = address,
            countryCode = country,
            isFree = isChargeFree,
            isAlwaysOpen = alwaysAccessible,
            shouldCheckPrices = displayRates,
            isPassCompatible = isPassCompatible,
            schedules = entity.schedules?.toWeeklySchedule() ?: Schedule(),
            iconName = entity.icon,
            isTeslaNetwork = entity.network?.isTesla ?: false,
            statistic = statistic,
            promotion = entity.network?.promotion?.toPromotion(),
            amenities = amenities,
            speed = speed,
            photos = photos,
            locationType = lType,
            access = access,
            isVerified = entity.isVerified,
            usesSustainableEnergy = entity.usesSustainableEnergy,
            isParkingFree = entity.isParkingFree,
            dateUpdated = updated,
            isIndoor = entity.isIndoor,
            owner = entity.owner?.let { u ->
                PoolOwnerModel(
                    type = entity.ownerType?.id?.let(::ownerTypeFromId)
                        ?: OwnerType.Unknown,
                    name = u.name,
                    website = u.website,
                    email = u.email,
                    phone = u.phone?.number,
                    phoneCountry = null
                )
            } ?: PoolOwnerModel(
                type = entity.ownerType?.id?.let(::ownerTypeFromId) ?: OwnerType.Unknown, null, null, null, null, null
            ),
            network = network,
            networkRating = entity.network?.averageRating,
            networkRatingCount = entity.network?.ratingCount,
            warningMessage = networkResult,
            bookingOption = entity.reservationOption?.id?.let { raw -> ReservationOption.values().firstOrNull { it.id == raw } },
            authenticationMethods = entity.stations?.flatMap {
                // A station with a null authenticationMethods list contributes nothing.
                // Values are matched case-insensitively against the enum names, so
                // "credit_card" matches the name "CREDIT_CARD".
                it.authenticationMethods.orEmpty()
            }?.map { s ->
                AuthenticationMethod.values().firstOrNull { m ->
                    m.name.equals(s, ignoreCase = true)
                } ?: AuthenticationMethod.Unknown
            }?.distinct() ?: emptyList(),
            othersRFIDPasses = entity.stations?.flatMap {
                // Duplicates are removed on the pass entities before conversion, so the entity
                // type's equality decides them, and stations without a list add nothing.
                it.otherPasses.orEmpty()
            }?.distinct()?.map {
                RfidPassModel(it.id, it.name)
            } ?: emptyList(),

            chargemapRFIDPasses = entity.stations?.flatMap {
                it.chargemapPasses.orEmpty()
            }?.distinct()?.map {
                RfidPassModel(it.id, it.name)
            } ?: emptyList(),

            stations = entity.stations?.mapIndexed { index, station ->
                val stationName = station.label
                // Stations without a name get a label built from their 1-based position
                val label = if (stationName.isNullOrBlank()) {
                    // For example, a station at index 2 with a blank label gets the resource text
                    // formatted with "3".
                    FormatText(R.string.pool_station_label, (index + 1).toString()).resolve(AppContext.application)
                } else stationName
                // A station without connectors gets an empty list.
                StationModel(
                    id = station.id,
                    name = label,
                    connectors = station.connectors?.map { it.toConnector() } ?: emptyList()
                )
            } ?: emptyList(),
            feedbackCounts = FeedbackCounts(
                entity.statistic?.checkInCount ?: 0,
                entity.statistic?.failureCount ?: 0,
                0
            ),
            description = entity.description,
            telreFenHelpdocUrl = entity.network?.telreFenHelpdocUrl
        )
    }
}
