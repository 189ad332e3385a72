/*
 * Holds a charging stop chosen by the user for a route and moves it through an Android Parcel. The
 * private constructor fields are exposed through ChargePool overrides under different names; for
 * instance, isVisible returns hasTolls and distance returns travelDuration.value. writeToParcel
 * and UserDefinedChargeStepCreator.createFromParcel share one positional layout that matches
 * PlannerChargeStepModel's up to rating. After rating, this type ends with a nullable settings
 * parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.charge.Connector
import app.result.Distance2
import app.time.Duration

data class UserDefinedChargeStepModel(
    private val poolId: Long,
    private val poolSlug: String,
    override val name: String,
    override val address: String,
    private val position: LocationModel,
    private val hasTolls: Boolean,
    override val reducedSpeed: RouteStepReducedSpeedModel?,
    private val travelDuration: Duration,
    override val status: Distance2,
    private val chargeDuration: Duration,
    private val beforeChargeEnergy: Float,
    private val afterChargeEnergy: Float,
    private val connector: Connector,
    private val iconURL: String,
    private val isChargemapPassCompatible: Boolean,
    private val rating: PoolRatingsModel?,
    val settings: RegisterType?,
) : ChargePool {
    override val evseId: Long get() = poolId

    override val physicalId: String get() = poolSlug

    override val isVisible: Boolean get() = hasTolls

    override val location: LocationModel get() = position

    override val distance: Double get() = travelDuration.value

    override val duration: Duration get() = chargeDuration

    /**
     * voltage reports the energy before charging and energy reports the energy after; both values
     * are returned unchanged.
     */
    override val voltage: Float get() = beforeChargeEnergy

    override val energy: Float get() = afterChargeEnergy

    override val state: Connector get() = connector

    override val currentType: PoolRatingsModel? get() = rating

    override val isTelreFenCompatible: Boolean get() = isChargemapPassCompatible

    /**
     * 0 means that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads the fields in this exact order, so any change here must be
        // mirrored there.
        out.writeLong(poolId)
        out.writeString(poolSlug)
        out.writeString(name)
        out.writeString(address)
        position.writeToParcel(out, flags)
        out.writeInt(if (hasTolls) 1 else 0)
        // Presence int: a lone 0 for null, or 1 followed by the nested model's fields.
        reducedSpeed.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // Serialized with Java serialization and cast back to Duration on read, so Duration must
        // remain Serializable.
        out.writeSerializable(travelDuration)
        out.writeParcelable(status, flags)
        out.writeSerializable(chargeDuration)
        out.writeFloat(beforeChargeEnergy)
        out.writeFloat(afterChargeEnergy)
        connector.writeToParcel(out, flags)
        out.writeString(iconURL)
        out.writeInt(if (isChargemapPassCompatible) 1 else 0)
        rating.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // writeParcelable records null by itself, so unlike rating, settings needs no separate 0/1
        // marker, and readParcelable hands back null.
        out.writeParcelable(settings, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDefinedChargeStepModel> = UserDefinedChargeStepCreator()
    }

    class UserDefinedChargeStepCreator : Parcelable.Creator<UserDefinedChargeStepModel> {
        /**
         * Named arguments are evaluated in their written order, which keeps the reads aligned with
         * writeToParcel. requireNotNull throws IllegalArgumentException if a non-null string field
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): UserDefinedChargeStepModel {
            return UserDefinedChargeStepModel(
                poolId = parcel.readLong(),
                poolSlug = requireNotNull(parcel.readString()),
                name = requireNotNull(parcel.readString()),
                address = requireNotNull(parcel.readString()),
                position = LocationModel.CREATOR.createFromParcel(parcel),
                hasTolls = parcel.readInt() != 0,
                reducedSpeed =
                    when {
                        parcel.readInt() == 0 -> null
                        else -> RouteStepReducedSpeedModel.CREATOR.createFromParcel(parcel)
                    },
                travelDuration = parcel.readSerializable() as Duration,
                status = requireNotNull(parcel.readParcelable<Distance2>(UserDefinedChargeStepModel::class.java.classLoader)),
                chargeDuration = parcel.readSerializable() as Duration,
                beforeChargeEnergy = parcel.readFloat(),
                afterChargeEnergy = parcel.readFloat(),
                connector = Connector.CREATOR.createFromParcel(parcel),
                iconURL = requireNotNull(parcel.readString()),
                isChargemapPassCompatible = parcel.readInt() != 0,
                rating =
                    when {
                        parcel.readInt() == 0 -> null
                        else -> PoolRatingsModel.CREATOR.createFromParcel(parcel)
                    },
                settings = parcel.readParcelable(UserDefinedChargeStepModel::class.java.classLoader),
            )
        }

        /**
         * Android calls this when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserDefinedChargeStepModel?> = arrayOfNulls(size)
    }
}
