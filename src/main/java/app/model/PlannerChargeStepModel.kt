/*
 * Holds one charging stop of a planned route and moves it through an Android Parcel and back. The
 * constructor keeps raw values in private fields, and the ChargePool overrides expose them under
 * the interface's names: evseId reads poolId, isVisible reads hasTolls, distance reads
 * travelDuration.value, and voltage and energy read the before and after energy figures.
 * writeToParcel and PlannerChargeStepCreator.createFromParcel must visit the fields in the same
 * order with the same encodings, because a Parcel carries no field names. Android rebuilds
 * instances through CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.charge.Connector
import app.result.Distance2
import app.time.Duration

data class PlannerChargeStepModel(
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
    val forcedNetwork: NetworkModel?,
    private val isNotChargemapPassCompatibleForced: Boolean,
) : ChargePool {
    override val evseId: Long get() = poolId

    /**
     * Public read of the private flag; it is not a ChargePool override, so only code that knows
     * this concrete type can see it.
     */
    val notChargemapPassCompatibleForced: Boolean get() = isNotChargemapPassCompatibleForced

    override val physicalId: String get() = poolSlug

    /**
     * isVisible returns hasTolls unchanged, so no other field affects it.
     */
    override val isVisible: Boolean get() = hasTolls

    override val location: LocationModel get() = position

    /**
     * Returns the raw value held by travelDuration rather than a computed length, so its meaning
     * follows whatever Duration.value stores.
     */
    override val distance: Double get() = travelDuration.value

    override val duration: Duration get() = chargeDuration

    override val voltage: Float get() = beforeChargeEnergy

    override val energy: Float get() = afterChargeEnergy

    override val state: Connector get() = connector

    override val currentType: PoolRatingsModel? get() = rating

    override val isTelreFenCompatible: Boolean get() = isChargemapPassCompatible

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This write order is the wire format. createFromParcel reads the same sequence, so
        // adding, removing or reordering a field means changing both methods together.
        out.writeLong(poolId)
        out.writeString(poolSlug)
        out.writeString(name)
        out.writeString(address)
        position.writeToParcel(out, flags)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (hasTolls) 1 else 0)
        // Each nullable nested model is preceded by a presence int: a lone 0 for null, or 1
        // followed by the model's own fields. The reader checks this int before it calls the
        // nested CREATOR.
        reducedSpeed.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // Both Duration values use Java serialization, so Duration must stay Serializable, and the
        // reader casts the result back to Duration.
        out.writeSerializable(travelDuration)
        // writeParcelable records the class name ahead of the object, so the reader needs a class
        // loader to find Distance2, and it rejects null with requireNotNull.
        out.writeParcelable(status, flags)
        out.writeSerializable(chargeDuration)
        out.writeFloat(beforeChargeEnergy)
        out.writeFloat(afterChargeEnergy)
        // Written inline with no presence marker, so connector must be non-null, and it is read
        // back directly through Connector.CREATOR.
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
        forcedNetwork.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // This is the last field in the layout, so any new field must be appended after it on both
        // the write and read sides.
        out.writeInt(if (isNotChargemapPassCompatibleForced) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerChargeStepModel> = PlannerChargeStepCreator()
    }

    class PlannerChargeStepCreator : Parcelable.Creator<PlannerChargeStepModel> {
        /**
         * Kotlin evaluates the named arguments top to bottom as written, so the reads consume the
         * parcel in exactly the order writeToParcel produced. A null string for poolSlug, name,
         * address or iconURL makes requireNotNull throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PlannerChargeStepModel {
            return PlannerChargeStepModel(
                poolId = parcel.readLong(),
                poolSlug = requireNotNull(parcel.readString()),
                name = requireNotNull(parcel.readString()),
                address = requireNotNull(parcel.readString()),
                position = LocationModel.CREATOR.createFromParcel(parcel),
                hasTolls = parcel.readInt() != 0,
                reducedSpeed =
                    when {
                        // This readInt consumes the presence marker; when it is 1, the nested
                        // model's fields follow immediately.
                        parcel.readInt() == 0 -> null
                        else -> RouteStepReducedSpeedModel.CREATOR.createFromParcel(parcel)
                    },
                travelDuration = parcel.readSerializable() as Duration,
                status = requireNotNull(parcel.readParcelable<Distance2>(PlannerChargeStepModel::class.java.classLoader)),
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
                forcedNetwork =
                    when {
                        parcel.readInt() == 0 -> null
                        else -> NetworkModel.CREATOR.createFromParcel(parcel)
                    },
                isNotChargemapPassCompatibleForced = parcel.readInt() != 0,
            )
        }

        /**
         * Android calls this when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PlannerChargeStepModel?> = arrayOfNulls(size)
    }
}
