/*
 * Describes a country by id, name, code, an optional position and an optional phone code, and
 * writes it to a Parcel. The position is guarded by a 0/1 marker, while the nullable phone code
 * relies on writeString's own null handling. The CREATOR is exposed as a static field through
 * @JvmField and reads the fields in the order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class CountryModel(
    val id: Long,
    val name: String,
    val code: String,
    val position: LocationModel?,
    val phoneInternationalCode: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is CountryModel) return false

        if(id != other.id) return false
        if(name != other.name) return false
        if(code != other.code) return false
        if(position != other.position) return false
        if(phoneInternationalCode != other.phoneInternationalCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (phoneInternationalCode?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "CountryModel(" +
        "id=$id, " +
        "name=$name, " +
        "code=$code, " +
        "position=$position, " +
        "phoneInternationalCode=$phoneInternationalCode)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(code)
        // The marker tells the reader whether LocationModel fields follow before it calls
        // LocationModel.CREATOR.
        if(position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            position.writeToParcel(dest, flags)
        }
        dest.writeString(phoneInternationalCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> = object : Parcelable.Creator<CountryModel> {

            // name and code are non-null, so a null read throws NullPointerException through !!;
            // the last readString may return null and is passed on as it is.
            override fun createFromParcel(source: Parcel) = CountryModel(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                if(source.readInt() == 0) null else LocationModel.CREATOR.createFromParcel(source),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CountryModel>(size)
        }
    }
}
