/*
 * Carries a station's contribution data and flattens it into a Parcel: an optional id, model and
 * manufacturer, two flags, authentication methods, parking counts with their ID lists, and
 * connectors. Every optional field is written as an int marker (0 absent, 1 present) followed by
 * its payload, and every list as its size followed by its items. createFromParcel must therefore
 * read the fields in exactly the order writeToParcel writes them. Equality and hashing cover all
 * eleven fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class ContributionStationModel(
    val stationId: Long?,
    val model: StationModel2?,
    val manufacturer: StationManufacturerModel?,
    val isFree: Boolean,
    val needAuthentication: Boolean,
    val authenticationMethods: List<AuthenticationMethod>,
    val carParking: Int,
    val carParkingIDs: List<Long>,
    val motorcycleParking: Int,
    val motorcycleParkingIDs: List<Long>,
    val connectors: List<ContributionConnectorModel>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ContributionStationModel) return false

        if(stationId != other.stationId) return false
        if(model != other.model) return false
        if(manufacturer != other.manufacturer) return false
        if(isFree != other.isFree) return false
        if(needAuthentication != other.needAuthentication) return false
        if(authenticationMethods != other.authenticationMethods) return false
        if(carParking != other.carParking) return false
        if(carParkingIDs != other.carParkingIDs) return false
        if(motorcycleParking != other.motorcycleParking) return false
        if(motorcycleParkingIDs != other.motorcycleParkingIDs) return false
        if(connectors != other.connectors) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and booleans add 1231 or 1237 as java.lang.Boolean.hashCode does, so
        // the hash follows the same fields as equals.
        var result = stationId?.hashCode() ?: 0
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (if(isFree) 1231 else 1237)
        result = 31 * result + (if(needAuthentication) 1231 else 1237)
        result = 31 * result + authenticationMethods.hashCode()
        result = 31 * result + carParking
        result = 31 * result + carParkingIDs.hashCode()
        result = 31 * result + motorcycleParking
        result = 31 * result + motorcycleParkingIDs.hashCode()
        result = 31 * result + connectors.hashCode()
        return result
    }

    override fun toString() = "ContributionStationModel(" +
        "stationID=$stationId, " +
        "model=$model, " +
        "manufacturer=$manufacturer, " +
        "isFree=$isFree, " +
        "needAuthentication=$needAuthentication, " +
        "authenticationMethods=$authenticationMethods, " +
        "carParking=$carParking, " +
        "carParkingIDs=$carParkingIDs, " +
        "motorcycleParking=$motorcycleParking, " +
        "motorcycleParkingIDs=$motorcycleParkingIDs, " +
        "connectors=$connectors)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null stationId writes only the int 0; a present one writes 1 and then the long, so 42
        // becomes int 1 followed by long 42.
        if(stationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(stationId)
        }
        if(model == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested models write their own fields inline, so the reader passes the same Parcel to
            // their CREATOR right after reading the marker.
            model.writeToParcel(dest, flags)
        }
        if(manufacturer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manufacturer.writeToParcel(dest, flags)
        }
        dest.writeInt(if(isFree) 1 else 0)
        dest.writeInt(if(needAuthentication) 1 else 0)
        dest.writeInt(authenticationMethods.size)
        // Enum values travel by name, and on reading, valueOf throws IllegalArgumentException for
        // a name that matches no constant.
        authenticationMethods.forEach { dest.writeString(it.name) }
        dest.writeInt(carParking)
        dest.writeInt(carParkingIDs.size)
        carParkingIDs.forEach { dest.writeLong(it) }
        dest.writeInt(motorcycleParking)
        dest.writeInt(motorcycleParkingIDs.size)
        motorcycleParkingIDs.forEach { dest.writeLong(it) }
        dest.writeInt(connectors.size)
        // Each connector writes itself; the size written just before tells the reader how many
        // times to call ContributionConnectorModel.CREATOR.
        connectors.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ContributionStationModel> {

        /**
         * Arguments are evaluated left to right, so their positional order mirrors writeToParcel.
         * Each List(n) lambda reads n items: a size of 2 followed by two longs gives a two-element
         * ID list.
         */
        override fun createFromParcel(source: Parcel) = ContributionStationModel(
            if(source.readInt() == 0) null else source.readLong(),
            if(source.readInt() == 0) null else StationModel2.CREATOR.createFromParcel(source),
            if(source.readInt() == 0) null else StationManufacturerModel.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            source.readInt() != 0,
            List(source.readInt()) { AuthenticationMethod.valueOf(source.readString()!!) },
            source.readInt(),
            List(source.readInt()) { source.readLong() },
            source.readInt(),
            List(source.readInt()) { source.readLong() },
            List(source.readInt()) { ContributionConnectorModel.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ContributionStationModel>(size)
    }
}
