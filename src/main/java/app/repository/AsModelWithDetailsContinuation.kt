package app.repository

import app.usecases.KeyCodeDecoder
import app.localization.LocalizationUtils
import app.localization.stationLabel
import app.mapping.PoolConnectorMapper
import app.mapping.PromotionMapper
import app.mapping.ScheduleMapper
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
import app.model.LocationType
import app.photos.PowerFormatter
import app.result.AppContext
import app.result.parseDate
import app.statistics.StatisticMapper
import app.text.joinNames
import app.time.DateTimeFormats
import app.util.helpers.formatNetworkNames
import app.model.PoolDetailsModel as PoolDetails
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailEntity
import unnamed.CheckInCounts

class AsModelWithDetailsContinuation(
    private val repository: APIPoolsRepository,
    private val entity: PoolDetailEntity,
    private val poolId: String
) {
    suspend fun build(): PoolDetails {
        val photosDeferred = repository.communityService.getPhotos(entity.id, poolId)
        // Network names are fetched only when the entity has a network. A failed fetch leaves the
        // value null, and networkNames is then null too.
        val networkDeferred = entity.network?.let { network ->
            repository.communityService.getNetworkNames(network.id, poolId)
                .getOrNull()?.let(::joinNames)
        }
        val photosResult = photosDeferred
        // A failed photo request degrades to an empty list rather than failing the whole build.
        val photos = photosResult.getOrNull()?.photos?.map(PowerFormatter::toPhoto) ?: emptyList()

        val coordinates = entity.coordinates
        val location = LocationModel(coordinates.latitude, coordinates.longitude)

        val address = AddressModel(
            entity.postalCode,
            entity.city,
            entity.streetName,
            entity.number,
            entity.country?.name,
            entity.floor
        )
        val country = entity.country?.code
        val name = entity.name
        val isChargeFree = entity.isChargeFree ?: false
        val displayRates = entity.displayRates ?: false
        val isPassCompatible = entity.chargemapPassCompatible ?: false
        val statistic = entity.statistic?.let(StatisticMapper::toStatistic)

        val amenities = mutableListOf<Amenity>()
        // Amenity keys with no matching enum value are dropped silently. A key that appears twice
        // in the entity is added twice.
        entity.amenities.forEach { k ->
            Amenity.values().firstOrNull { v ->
                v.key.equals(k, ignoreCase = true)
            }?.let(amenities::add)
        }

        // Unlike the string lookups around it, speed matches by exact equality with no case
        // folding. A missing or unknown value becomes ChargeSpeed.Unknown.
        val speed = entity.speed.let { i ->
            ChargeSpeed.values().firstOrNull { it.key == i }
        } ?: ChargeSpeed.Unknown

        val lType = entity.locationType.let { l ->
            LocationType.values().firstOrNull { v ->
                v.key.equals(l, ignoreCase = true)
            }
        } ?: LocationType.Unknown

        // Access stays null when it is absent or unrecognised, while location type falls back to
        // Unknown.
        val access = entity.access?.let { l ->
            AccessLevel.values().firstOrNull { v ->
                v.key.equals(l, ignoreCase = true)
            }
        }
        val updated = entity.dateUpdated?.let { v ->
            parseDate(v, DateTimeFormats.ISO_DATE_TIME)
        }

        val networkResult = networkDeferred

        val alwaysAccessible = entity.isAlwaysOpen ?: false
        val network = entity.network?.let { NetworkModel(it.id, it.name) }
        return PoolDetails(
            id = entity.id,
            slug = entity.slug,
            location = location,
            name = name,
            address = address,
            country = country,
            isChargeFree = isChargeFree,
            isAlwaysOpen = alwaysAccessible,
            displayRates = displayRates,
            chargemapPassCompatible = isPassCompatible,
            schedule = entity.schedules?.let(ScheduleMapper::toSchedule) ?: Schedule(0),
            icon = entity.icon,
            parkingIsFree = entity.network?.isParkingFree ?: false,
            statistic = statistic,
            promotion = entity.network?.promotion?.let(PromotionMapper::toPromotion),
            amenities = amenities,
            speed = speed,
            photos = photos,
            locationType = lType,
            access = access,
            isVerified = entity.isVerified,
            sustainableEnergy = entity.usesSustainableEnergy,
            isPrivate = entity.isPrivate,
            updated = updated,
            indoor = entity.isIndoor,
            owner = entity.owner?.let { u ->
                PoolOwnerModel(
                    type = entity.ownerType?.id?.let(KeyCodeDecoder::ownerTypeOf)
                        ?: OwnerType.Unknown,
                    companyName = u.companyName,
                    address = u.address,
                    email = u.email,
                    phone = u.phone?.number
                )
            } ?: PoolOwnerModel(
                type = entity.ownerType?.id?.let(KeyCodeDecoder::ownerTypeOf) ?: OwnerType.Unknown
            ),
            network = network,
            rating = entity.network?.rating,
            ratingCount = entity.network?.ratingCount,
            networkNames = networkResult?.let(::formatNetworkNames),
            reservationOption = entity.reservationOption?.id?.let { raw -> ReservationOption.values().firstOrNull { it.id == raw } },
            state = entity.state,
            authenticationMethods = entity.stations?.flatMap {
                // A station with a null authenticationMethods list contributes nothing.
                // Underscores become hyphens before the case-insensitive key match, so
                // "credit_card" matches the key "credit-card".
                it.authenticationMethods.orEmpty()
            }?.map { s ->
                AuthenticationMethod.values().firstOrNull { m ->
                    m.key.equals(s.replace("_", "-"), ignoreCase = true)
                } ?: AuthenticationMethod.Unknown
            }?.distinct() ?: emptyList(),
            rfidPasses = entity.stations?.flatMap {
                it.rfidPasses.orEmpty()
            }?.distinct()?.map {
                RfidPassModel(it.id, it.name)
            } ?: emptyList(),

            chargemapPassRfidPasses = entity.stations?.flatMap {
                it.chargemapPassRfidPasses.orEmpty()
            }?.distinct()?.map {
                RfidPassModel(it.id, it.name)
            } ?: emptyList(),

            stations = entity.stations?.mapIndexed { index, station ->
                val stationName = station.name
                // Stations without a name get a label built from their 1-based position
                val label = if (stationName.isNullOrBlank()) {
                    // Labels are built from index + 1, so the third unnamed station in the list
                    // gets "3" even when earlier stations have names.
                    LocalizationUtils.stationLabel((index + 1).toString()).resolve(AppContext.application)
                } else stationName
                StationModel(
                    id = station.id,
                    name = label,
                    connectors = station.connectors?.map(PoolConnectorMapper::toConnector) ?: emptyList()
                )
            } ?: emptyList(),
            counts = CheckInCounts(
                entity.statistic?.successCount ?: 0,
                entity.statistic?.failureCount ?: 0,
                entity.statistic?.checkInCount ?: 0
            ),
            description = entity.network?.description
        )
    }
}
