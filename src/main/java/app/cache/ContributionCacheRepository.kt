/*
 * Keeps the user's contributions in preferences, stored as one string under a key built from the
 * current auth id, and mirrors them in a state flow. loadContributions decodes the stored cache
 * entities into ContributionModel objects and drops stale ones. updateItems reloads that list,
 * applies the caller's transform, converts the result back into entities, writes it when an auth
 * id exists and then publishes it to the flow. The two mappings must stay mirror images (day
 * numbers, vehicle type codes "1" and "5", date format, enum ids), or saved data will not read
 * back the same. A separate boolean flag per auth id is kept by setEnabled and isEnabled.
 */
package app.cache

import app.core2.AppGlobals
import app.drawing.JsonUtils
import app.mappers.CountryMapper
import app.mappers.ScheduleMapper
import app.model.*
import app.photos.PhotoMapper
import app.result.DateParser
import app.result.ImageFormat
import app.drawing.PreferenceUtils as PrefsHelper
import app.drawing.logThrowable
import app.usecases.KeyCodeDecoder
import com.lorravo.core.cache.entities.*
import korlibs.time.DayOfWeek
import korlibs.time.parse
import kotlinx.coroutines.flow.MutableStateFlow
import korlibs.time.DayOfWeek.Friday
import korlibs.time.DayOfWeek.Monday
import korlibs.time.DayOfWeek.Saturday
import korlibs.time.DayOfWeek.Sunday
import korlibs.time.DayOfWeek.Thursday
import korlibs.time.DayOfWeek.Tuesday
import korlibs.time.DayOfWeek.Wednesday
import com.squareup.moshi.Moshi
import java.io.File
import korlibs.time.DateFormat
import korlibs.time.DateTime

/**
 * Both constructor values are used on every read and write: the Moshi instance to encode and
 * decode the entity list through KeyCodeDecoder, and the session for the auth id that is part of
 * each preference key.
 */
class ContributionCacheRepository(
    private val contributionsFlowSetter: Moshi,
    private val anonymousFlag: AuthSession
) : FilterStateStore {

   /**
    * Filled lazily, so the first call that touches it decodes the stored list once. After that it
    * changes only through updateItems or through callers writing to the flow returned by
    * getItemsFlow.
    */
   private val contributionsState: MutableStateFlow<List<ContributionModel>> by lazy {
        MutableStateFlow(loadContributions())
    }

    /**
     * The transform gets a mutable copy of what is currently stored, not of the flow's value, so
     * edits made only to the flow are not its input. Because loadContributions filters out stale
     * items, saving the result also removes them from storage.
     */
    override fun updateItems(transform: (List<ContributionModel>) -> List<ContributionModel>) {
        val newList = transform(loadContributions().toMutableList())
        // Without an auth id nothing is written, but the flow is still updated below, so such
        // changes live only in memory.
        if(anonymousFlag.getAuthId() != null) {
            val encodedContributions = newList.map {
                // Converted to strings once so each slot below can pick its id by position.
                val scheduleIds = it.scheduleIds.map { id -> id.toString() }
                // Schedule ids are stored in the same order as the slots across all days.
                var scheduleIndex = -1
                // Parkings are flattened into one list: first the carParking entries tagged "1",
                // then the motorcycleParking entries tagged "5", each taking the id at its index
                // or null. For carParking 2 with carParkingIDs [7], that gives (7, "1") and (null,
                // "1"). The date is written with DateParser.defaultFormat, which loadContributions
                // also uses to parse it.
                ContributionCacheEntity(
                    id = it.poolId?.toString(),
                    name = it.name,
                    latitude = it.location.latitude,
                    longitude = it.location.longitude,
                    number = it.number,
                    streetName = it.streetName,
                    postalCode = it.postalCode,
                    city = it.city,
                    isAlwaysOpen = it.isAlwaysOpen,
                    isParkingFree = it.isParkingFree,
                    isGreen = it.isGreen,
                    description = it.description,
                    schedules = it.schedules.byDay().flatMap { (dayOfWeek, slots) ->
                        slots.map { c3 ->
                            scheduleIndex++
                            val day = when (dayOfWeek) {
                                // Days are stored as 1 for Monday through 7 for Sunday;
                                // loadContributions maps them back through DayOfWeek.get, so both sides
                                // must keep the same numbering.
                                Monday -> 1
                                Tuesday -> 2
                                Wednesday -> 3
                                Thursday -> 4
                                Friday -> 5
                                Saturday -> 6
                                Sunday -> 7
                            }
                            // The counter is raised before use, so the first slot reads index 0.
                            // For a Monday with two slots, a Tuesday with one and scheduleIds [10,
                            // 11, 12], Monday gets "10" and "11" and Tuesday gets "12". When the
                            // id list is shorter, getOrNull leaves the extra slots with a null id.
                            ScheduleCacheEntity(
                                id = scheduleIds.getOrNull(scheduleIndex),
                                dayOfWeek = day,
                                timeStart = ScheduleMapper.format(c3.openingTime),
                                timeEnd = ScheduleMapper.format(c3.closingTime)
                            )
                        }
                    },
                    stations = it.stations.map { f ->
                        ContributionStationCacheEntity(
                            stationID = f.stationId?.toString(),
                            modelID = f.model?.id?.toString(),
                            manufacturerID = f.manufacturer?.id?.toString(),
                            isFree = f.isFree,
                            needAuthentication = f.needAuthentication,
                            authenticationMethodsIds = f.authenticationMethods.map { it.id.toString() },
                            parkings = (0 until f.carParking).map { i -> StationParkingCacheEntity(f.carParkingIDs.getOrNull(i)?.toString(), "1") }
                                .toMutableList() + ((0 until f.motorcycleParking).map { i -> StationParkingCacheEntity(f.motorcycleParkingIDs.getOrNull(i)?.toString(), "5") }),
                            connectors = f.connectors.map { d ->
                                ContributionConnectorCacheEntity(
                                    connectorID = d.id?.toString(),
                                    isUsable = d.isUsable,
                                    power = d.power,
                                    voltage = d.voltage,
                                    ratedIntensity = d.intensity,
                                    android = ContributionConnectorAndroidCacheEntity(
                                        type = ConnectorTypeCacheEntity(id = d.type.id.toString(), name = d.type.name, slug = d.type.slug, iconURL = d.type.getName(
                                            format = ImageFormat.SVG)),
                                        current = d.current?.let { c -> CurrentTypeCacheEntity(
                                            id = c.id.toString(),
                                            slug = c.name.lowercase(),
                                            name = c.name
                                        )}
                                    )
                                )
                            },
                            android = ContributionStationAndroidCacheEntity(
                                model = f.model?.let { a -> IdNameCacheEntity(id = a.id.toString(), a.name) },
                                manufacturer = f.manufacturer?.let { it -> IdNameCacheEntity(id = it.id.toString(), it.name) },
                                authenticationMethods = f.authenticationMethods.map { IdLabelTranslatedCacheEntity(it.id.toString(), it.name) }
                            )
                        )
                    },
                    owner = ContributionOwnerCacheEntity(
                        type = it.owner.type.id.toString(),
                        content = ContributionOwnerContentCacheEntity(
                            id = it.ownerId?.toString(),
                            name = it.name,
                            primaryPhone = it.owner.phone,
                            email = it.owner.email,
                            website = it.owner.website,
                            android = ContributionOwnerContentAndroidCacheEntity(
                                phoneCountry = it.owner.phoneCountry?.let { c -> CountryMapper.toCacheEntity(c) },
                                network = null
                            )
                        )
                    ),
                    photos = it.photos,
                    android = ContributionAndroidCacheEntity(
                        slug = it.slug,
                        access = IdLabelTranslatedCacheEntity(it.access.id.toString(), it.access.name),
                        network = it.network?.let { a -> IdNameCacheEntity(id = a.id.toString(), a.name) },
                        locationType = it.locationType?.let { a -> LocationTypeCacheEntity(id = a.id.toString(), a.name, null)  },
                        country = it.country?.let { a -> CountryMapper.toCacheEntity(a) },
                        reservationOption = it.reservationOption?.let { a -> IdLabelTranslatedCacheEntity(id = a.id.toString(), a.name) },
                        photos_existing = it.photosExisting.map { PhotoCacheEntity(id = it.id.toString(), path = it.url) },
                        photosNew = it.photos_new,
                        photos_deleted = it.photosDeleted.map { PhotoCacheEntity(id = it.id.toString(), path = it.url) },
                        date = DateParser.defaultFormat().format(it.date),
                        jobs = it.jobs,
                        isPassCompatible = it.isPassCompatible
                    )
                )
            }
            // The whole list is stored as one string under CONTRIBUTIONS_ plus the auth id,
            // replacing any earlier value; loadContributions reads the same key.
            PrefsHelper.put(
                AppGlobals.prefs,
                "CONTRIBUTIONS_${anonymousFlag.getAuthId()}",
                KeyCodeDecoder.encodeList(contributionsFlowSetter, ContributionCacheEntity::class.java, encodedContributions)
            )
        }
        // Set after the write so observers receive the list as saved. On first use this also
        // triggers the lazy load of the flow.
        contributionsState.value = newList
    }

    /**
     * The key uses the current auth id. When that id is null, Kotlin string templates put the text
     * "null" into the key, so that case gets a flag of its own.
     */
    override fun setEnabled(enabled: Boolean) {
        PrefsHelper.put(
            AppGlobals.prefs,
            "CONTRIBUTION_ANONYMOUS_${anonymousFlag.getAuthId()}",
            enabled
        )
    }

    override fun isEnabled(): Boolean {
        val prefs = AppGlobals.prefs
        val key = "CONTRIBUTION_ANONYMOUS_${anonymousFlag.getAuthId()}"
        return try {
            // The flag may be stored as a string or as a boolean. A string that is exactly "true"
            // or "false" is used as is, while a missing or different string falls back to
            // getBoolean with false as the default.
            prefs.getString(key, null)?.toBooleanStrictOrNull() ?: prefs.getBoolean(key, false)
        } catch (e: Exception) {
            e.logThrowable()
            // A ClassCastException means the stored type does not match the getter. The key is
            // cleared so later reads start from the default, and false is returned in every
            // failing case.
            if (e is ClassCastException) PrefsHelper.put(prefs, key, null)
            false
        }
    }

    /**
     * Hands out the same flow instance that updateItems sets, so collectors see every update.
     */
    override fun getItemsFlow(): MutableStateFlow<List<ContributionModel>> = contributionsState

    /**
     * Reads fresh from preferences on each call and never touches the flow, so it can both seed
     * the flow and supply the input of updateItems.
     */
    fun loadContributions(): List<ContributionModel> {
        val prefs = AppGlobals.prefs
        val key = "CONTRIBUTIONS_${anonymousFlag.getAuthId()}"
        val encodedApps = try {
            // With no stored value the empty-string default is used; the cast fails only if the
            // getter returns something other than a String.
            prefs.getString(key, "") as String
        } catch (e: Exception) {
            e.logThrowable()
            // On a mistyped value the key is reset and decoding goes on with an empty string.
            if (e is ClassCastException) PrefsHelper.put(prefs, key, null)
            ""
        }
        var contributions: List<ContributionModel>? = null
        val items: List<ContributionCacheEntity>? = KeyCodeDecoder.decodeList(contributionsFlowSetter, ContributionCacheEntity::class.java, encodedApps)
        // A null result from decodeList leads to the empty list at the end rather than an error.
        if (items != null) {
            // Unknown enum ids are handled softly here: owner type and access become Unknown,
            // while location type, reservation option and current become null. New photo paths are
            // kept only if the file still exists, and they are kept as absolute paths. A missing
            // pass flag reads as false. The final filter drops every item whose isStale is true.
            contributions = items.map { contribution ->
                val appTables = contribution.android
                // Ids stored as strings become Long through toLong, which throws on text that is
                // not a number. Null schedule ids are skipped, so scheduleIds lists only the slots
                // that had an id, in stored flat order.
                ContributionModel(
                    poolId = contribution.id?.toLong(),
                    name = contribution.name,
                    location = LocationModel(
                        latitude = contribution.latitude,
                        longitude = contribution.longitude
                    ),
                    number = contribution.number,
                    streetName = contribution.streetName,
                    postalCode = contribution.postalCode,
                    city = contribution.city,
                    isAlwaysOpen = contribution.isAlwaysOpen,
                    isParkingFree = contribution.isParkingFree,
                    isGreen = contribution.isGreen,
                    description = contribution.description,
                    scheduleIds = contribution.schedules.mapNotNull { it.id?.toLong() },
                    schedules = contribution.schedules.let {
                        // Stored days run from 1 to 7. The modulo turns 7 into 0, which
                        // DayOfWeek.get maps to Sunday, while 1 to 6 map straight to Monday
                        // through Saturday. Slots keep their stored order within each day.
                        val byDay = it.groupBy { a -> DayOfWeek.get(a.dayOfWeek % 7) }
                        Schedule(byDay[Monday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Tuesday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Wednesday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Thursday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Friday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Saturday].orEmpty().map { ScheduleMapper.toModel(it) }, byDay[Sunday].orEmpty().map { ScheduleMapper.toModel(it) })
                    },
                    stations = contribution.stations.map {
                        val appTables = it.android
                        // Parking counts and id lists are rebuilt from the vehicle type codes
                        // written by updateItems. With entries (7, "1") and (null, "1"),
                        // carParking is 2 and carParkingIDs is [7]. Authentication methods are
                        // matched with first, which throws if a stored id has no matching enum
                        // entry.
                        ContributionStationModel(
                            stationId = it.stationID?.toLong(),
                            model = appTables.model?.let { StationModel2(it.id.toLong(), it.name) },
                            manufacturer = appTables.manufacturer?.let { a -> StationManufacturerModel(a.id.toLong(), a.name) },
                            isFree = it.isFree,
                            needAuthentication = it.needAuthentication,
                            authenticationMethods = appTables.authenticationMethods.map { AuthenticationMethod.values().first { c -> c.id.toString() == it.id } },
                            carParking = it.parkings.count { it.vehicleTypeId == "1" },
                            carParkingIDs = it.parkings.filter { it.vehicleTypeId == "1" }.mapNotNull { it.id?.toLong() },
                            motorcycleParking = it.parkings.count { it.vehicleTypeId == "5" },
                            motorcycleParkingIDs = it.parkings.filter { it.vehicleTypeId == "5" }.mapNotNull { it.id?.toLong() },
                            connectors = it.connectors.map {
                                val appTables = it.android
                                // The connector type lookup also uses first and throws on an
                                // unknown id, while an unknown current id only becomes null.
                                ContributionConnectorModel(
                                    id = it.connectorID?.toLong(),
                                    type = appTables.type.let { c -> ConnectorType.values().first { it.id.toString() == c.id } },
                                    isUsable = it.isUsable,
                                    power = it.power,
                                    voltage = it.voltage,
                                    intensity = it.ratedIntensity,
                                    current = appTables.current?.let { c -> CurrentType.values().firstOrNull { a -> a.id.toString() == c.id } }
                                )
                            }
                        )
                    },
                    ownerId = contribution.owner.content.id?.toLong(),
                    owner = contribution.owner.let { owner ->
                        PoolOwnerModel(
                            type = OwnerType.values().firstOrNull { a -> a.id == owner.type.toLong() } ?: OwnerType.Unknown,
                            name = contribution.name,
                            phone = owner.content.primaryPhone,
                            email = owner.content.email,
                            website = owner.content.website,
                            phoneCountry = owner.content.android.phoneCountry?.let { b -> CountryMapper.toModel(b) }
                        )
                    },
                    photos = contribution.photos,
                    slug = appTables.slug,
                    access = AccessLevel.values().firstOrNull { a -> a.id.toString() == appTables.access.id } ?: AccessLevel.Unknown,
                    network = appTables.network?.let { a -> NetworkModel(a.id.toLong(), a.name) },
                    locationType = appTables.locationType?.let { l -> AccessType.values().firstOrNull { a -> a.id.toString() == l.id } },
                    country = appTables.country?.let { b -> CountryMapper.toModel(b) },
                    reservationOption = appTables.reservationOption?.let { r -> ReservationOption.values().firstOrNull { a -> a.id.toString() == r.id } },
                    photosExisting = appTables.photos_existing.map { PhotoMapper.toModel(it) },
                    photos_new = appTables.photosNew?.let { paths ->
                        paths.map { File(it) }.filter { it.exists() }.map { it.absolutePath }
                    } ?: emptyList(),
                    photosDeleted = appTables.photos_deleted.map { PhotoMapper.toModel(it) },
                    date = DateParser.defaultFormat().parse(appTables.date),
                    jobs = appTables.jobs,
                    isPassCompatible = appTables.isPassCompatible ?: false
                )
            }.filterNot { it.isStale }
        }
        // An empty list is returned when nothing could be decoded.
        return contributions ?: emptyList()
    }
}
