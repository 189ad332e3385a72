/*
 * Describes a vehicle model by id, name, VehicleType and EngineType, with value equality over all
 * four fields. It parcels the enums as their names, rebuilds them with valueOf, and exposes
 * CREATOR as a static field via @JvmField, as Parcelable requires.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Vehicle.EngineType
import app.model.Vehicle.VehicleType

class VehicleModelModel(
    val id: Long,
    val name: String,
    val type: VehicleType,
    val engine: EngineType
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is VehicleModelModel) return false

        if(id != other.id) return false
        if(name != other.name) return false
        if(type != other.type) return false
        if(engine != other.engine) return false

        return true
    }

    /**
     * Starts from the id's hash and folds in name, type and engine with the multiply-by-31 step,
     * so objects that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + engine.hashCode()
        return result
    }

    override fun toString() = "VehicleModelModel(id=$id, name=$name, type=$type, engine=$engine)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeString(engine.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleModelModel> = object : Parcelable.Creator<VehicleModelModel> {

            // Fields are read in write order: the long, the name, the type name, then the engine
            // name. Reading type and engine the other way round would pass an engine name to
            // VehicleType.valueOf.
            override fun createFromParcel(source: Parcel) = VehicleModelModel(
                source.readLong(),
                source.readString()!!,
                VehicleType.valueOf(source.readString()!!),
                EngineType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<VehicleModelModel>(size)
        }
    }
}
