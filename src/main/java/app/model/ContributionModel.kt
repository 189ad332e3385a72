/*
 * Represents a user contribution for a pool and carries it across Android Parcels by hand.
 * writeToParcel writes every constructor field in declaration order, and
 * ContributionModelCreator.createFromParcel reads them back in that exact order, so the two must
 * change together. Each nullable scalar or object gets an int flag in front of it, each list its
 * size, and each enum travels as its constant name. equals and hashCode compare all constructor
 * fields, while isStale is worked out from date and the current local time.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import korlibs.time.days
import korlibs.time.milliseconds

/**
 * A user contribution describing a pool.
 */
class ContributionModel(
        val poolId: Long?,

        val name: String?,
        val location: LocationModel,

        val number: String?,
        val streetName: String?,

        val postalCode: String?,
        val city: String?,
        val isAlwaysOpen: Boolean,

        val isParkingFree: Boolean?,

        val isGreen: Boolean,
        val description: String?,
        val scheduleIds: List<Long>,
        val schedules: Schedule,
        val stations: List<ContributionStationModel>,
        val ownerId: Long?,
        val owner: PoolOwnerModel,
        val photos: List<String>,
        val slug: String?,
        val access: AccessLevel,
        val network: NetworkModel?,
        val locationType: AccessType?,
        val country: CountryModel?,
        val reservationOption: ReservationOption?,
        val photosExisting: List<Photo>,
        val photos_new: List<String>,
        val photosDeleted: List<Photo>,
        val date: DateTimeTz,
        val jobs: List<String>,
        val isPassCompatible: Boolean
) : Parcelable {
    /** Whether [date] lies more than 14 days in the past. */
    val isStale: Boolean
        get() {
            // Takes the cutoff from the local clock on each read, so the result for the same
            // object can change over time; a date 15 days old is stale, one 13 days old is not,
            // and one exactly 14 days old is not, because the test is strictly less than.
            val now = DateTimeTz.nowLocal()
            val twoWeeksAgo = now - 14.days
            return date < twoWeeksAgo
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Long cannot be written directly, so a leading int marks presence: 0 means null
        // and nothing follows, while 1 means the long follows.
        if (poolId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(poolId)
        }
        dest.writeString(name)
        // location is non-null, so it is written inline with no presence flag, and the reader
        // calls LocationModel.CREATOR straight away.
        location.writeToParcel(dest, flags)
        dest.writeString(number)
        dest.writeString(streetName)
        dest.writeString(postalCode)
        dest.writeString(city)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        dest.writeInt(if (isAlwaysOpen) 1 else 0)
        // isParkingFree has three states, so it takes up to two ints, a presence flag and then the
        // value; for example false is written as 1, 0, while null is a single 0.
        if (isParkingFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isParkingFree) 1 else 0)
        }
        dest.writeInt(if (isGreen) 1 else 0)
        dest.writeString(description)
        // The size goes first so the reader knows how many longs to read, and an empty list writes
        // just 0.
        dest.writeInt(scheduleIds.size)
        for (scheduleId in scheduleIds) {
            dest.writeLong(scheduleId)
        }
        schedules.writeToParcel(dest, flags)
        dest.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(dest, flags)
        }
        if (ownerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ownerId)
        }
        // owner is written inline without a flag, unlike ownerId just above, because this property
        // is non-null.
        owner.writeToParcel(dest, flags)
        // photos goes through writeStringList, which the reader pairs with createStringArrayList;
        // photos_new and jobs use the same pairing.
        dest.writeStringList(photos)
        dest.writeString(slug)
        // Enums are stored by constant name, and the reader turns the name back with valueOf,
        // which throws IllegalArgumentException if no constant has that name.
        dest.writeString(access.name)
        if (network == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            network.writeToParcel(dest, flags)
        }
        if (locationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(locationType.name)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        if (reservationOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(reservationOption.name)
        }
        // Existing and deleted photos are written as size-prefixed runs of Photo entries, with
        // photos_new between them, and the reader expects this order.
        dest.writeInt(photosExisting.size)
        for (photo in photosExisting) {
            photo.writeToParcel(dest, flags)
        }
        dest.writeStringList(photos_new)
        dest.writeInt(photosDeleted.size)
        for (photo in photosDeleted) {
            photo.writeToParcel(dest, flags)
        }
        // date is written as a Serializable, so DateTimeTz must stay Serializable. The reader casts
        // the result back to DateTimeTz.
        dest.writeSerializable(date)
        dest.writeStringList(jobs)
        dest.writeInt(if (isPassCompatible) 1 else 0)
    }

    /**
     * Rebuilds a ContributionModel by reading the parcel in exactly the order writeToParcel wrote
     * it; a single read out of step would misread every value that follows.
     */
    class ContributionModelCreator : Parcelable.Creator<ContributionModel> {
        override fun createFromParcel(parcel: Parcel): ContributionModel {
            val poolId = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val location = LocationModel.CREATOR.createFromParcel(parcel)
            val number = parcel.readString()
            val streetName = parcel.readString()
            val postalCode = parcel.readString()
            val city = parcel.readString()
            val isAlwaysOpen = parcel.readInt() != 0
            // Reads the presence flag first and only then the value, so the pair 1, 0 gives false
            // and a lone 0 gives null.
            val isParkingFree = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isGreen = parcel.readInt() != 0
            val description = parcel.readString()
            val scheduleIdsSize = parcel.readInt()
            // The list is sized up front from the written count, and repeat then reads that many
            // longs, so a count of 0 leaves it empty.
            val scheduleIds = ArrayList<Long>(scheduleIdsSize)
            repeat(scheduleIdsSize) {
                scheduleIds.add(parcel.readLong())
            }
            // schedules, stations, owner and the Photo lists are rebuilt through their own CREATOR
            // objects, which must consume exactly what their writeToParcel methods produced.
            val schedules = Schedule.CREATOR.createFromParcel(parcel)
            val stationsSize = parcel.readInt()
            val stations = ArrayList<ContributionStationModel>(stationsSize)
            repeat(stationsSize) {
                stations.add(ContributionStationModel.CREATOR.createFromParcel(parcel))
            }
            val ownerId = if (parcel.readInt() == 0) null else parcel.readLong()
            val owner = PoolOwnerModel.CREATOR.createFromParcel(parcel)
            val photos = parcel.createStringArrayList()
            val slug = parcel.readString()
            // access is always present, so its name is read with no flag, unlike locationType and
            // reservationOption below.
            val access = AccessLevel.valueOf(parcel.readString())
            val network = if (parcel.readInt() == 0) null else NetworkModel.CREATOR.createFromParcel(parcel)
            val locationType = if (parcel.readInt() == 0) null else AccessType.valueOf(parcel.readString())
            val country = if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel)
            val reservationOption = if (parcel.readInt() == 0) null else ReservationOption.valueOf(parcel.readString())
            val photosExistingSize = parcel.readInt()
            val photosExisting = ArrayList<Photo>(photosExistingSize)
            repeat(photosExistingSize) {
                photosExisting.add(Photo.CREATOR.createFromParcel(parcel))
            }
            val photosNew = parcel.createStringArrayList()
            val photosDeletedSize = parcel.readInt()
            val photosDeleted = ArrayList<Photo>(photosDeletedSize)
            repeat(photosDeletedSize) {
                photosDeleted.add(Photo.CREATOR.createFromParcel(parcel))
            }
            // The cast throws ClassCastException if the stored object is not a DateTimeTz.
            val date = parcel.readSerializable() as DateTimeTz
            val jobs = parcel.createStringArrayList()
            val isPassCompatible = parcel.readInt() != 0
            // Arguments are passed by position in constructor order, with photosNew filling the
            // photos_new parameter.
            return ContributionModel(poolId, name, location, number, streetName, postalCode, city, isAlwaysOpen,
                    isParkingFree, isGreen, description, scheduleIds, schedules, stations, ownerId, owner, photos,
                    slug, access, network, locationType, country, reservationOption, photosExisting, photosNew,
                    photosDeleted, date, jobs, isPassCompatible)
        }

        override fun newArray(size: Int): Array<ContributionModel?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused") // Used by Parcelable API.
        @JvmField val CREATOR: Parcelable.Creator<ContributionModel> = ContributionModelCreator()
    }

    /**
     * Compares every constructor field, including date and the contents of each list; isStale is
     * not compared because it comes from date and the clock.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContributionModel) return false

        if (poolId != other.poolId) return false
        if (name != other.name) return false
        if (location != other.location) return false
        if (number != other.number) return false
        if (streetName != other.streetName) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (isAlwaysOpen != other.isAlwaysOpen) return false
        if (isParkingFree != other.isParkingFree) return false
        if (isGreen != other.isGreen) return false
        if (description != other.description) return false
        if (scheduleIds != other.scheduleIds) return false
        if (schedules != other.schedules) return false
        if (stations != other.stations) return false
        if (ownerId != other.ownerId) return false
        if (owner != other.owner) return false
        if (photos != other.photos) return false
        if (slug != other.slug) return false
        if (access != other.access) return false
        if (network != other.network) return false
        if (locationType != other.locationType) return false
        if (country != other.country) return false
        if (reservationOption != other.reservationOption) return false
        if (photosExisting != other.photosExisting) return false
        if (photos_new != other.photos_new) return false
        if (photosDeleted != other.photosDeleted) return false
        if (date != other.date) return false
        if (jobs != other.jobs) return false
        if (isPassCompatible != other.isPassCompatible) return false

        return true
    }

    /**
     * Folds each field's hash with the factor 31 over the same fields equals checks, using 0 for
     * nulls, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = poolId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + location.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + isAlwaysOpen.hashCode()
        result = 31 * result + (isParkingFree?.hashCode() ?: 0)
        result = 31 * result + isGreen.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + scheduleIds.hashCode()
        result = 31 * result + schedules.hashCode()
        result = 31 * result + stations.hashCode()
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + access.hashCode()
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (locationType?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (reservationOption?.hashCode() ?: 0)
        result = 31 * result + photosExisting.hashCode()
        result = 31 * result + photos_new.hashCode()
        result = 31 * result + photosDeleted.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + jobs.hashCode()
        result = 31 * result + isPassCompatible.hashCode()
        return result
    }

    /**
     * Some labels here differ from the property names, such as poolID, street_name and
     * photos_existing.
     */
    override fun toString(): String {
        return "ContributionModel(poolID=$poolId, name=$name, location=$location, " +
                "number=$number, street_name=$streetName, postal_code=$postalCode, city=$city, " +
                "isAlwaysOpen=$isAlwaysOpen, isParkingFree=$isParkingFree, isGreen=$isGreen, " +
                "description=$description, scheduleIDS=$scheduleIds, schedules=$schedules, " +
                "stations=$stations, ownerId=$ownerId, owner=$owner, photos=$photos, " +
                "slug=$slug, access=$access, network=$network, locationType=$locationType, " +
                "country=$country, reservationOption=$reservationOption, " +
                "photos_existing=$photosExisting, photos_new=$photos_new, photos_deleted=$photosDeleted, " +
                "date=$date, jobs=$jobs, isPassCompatible=$isPassCompatible)"
    }
}
