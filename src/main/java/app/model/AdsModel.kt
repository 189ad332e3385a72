/*
 * Carries six optional ad slots through an Android Parcel. writeToParcel emits, for each slot in
 * declaration order, an int presence flag (1 or 0) and, only when present, lets that AdModel write
 * its own fields straight after the flag. CREATOR reads the same sequence back, with each AdModel
 * decoding itself through AdModel.CREATOR from the current parcel position. The write order and
 * read order must stay identical, or every later slot is decoded from the wrong bytes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every slot is nullable and defaults to null, so AdsModel() parcels as six zero flags and nothing
 * else.
 */
data class AdsModel(
    val map: AdModel? = null,
    val poolsListing: AdModel? = null,
    val poolDetailsInformation: AdModel? = null,
    val poolDetailsStations: AdModel? = null,
    val poolDetailsStationsConnectors: AdModel? = null,
    val profile: AdModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsModel> {
            override fun createFromParcel(parcel: Parcel): AdsModel {
                // Kotlin evaluates named arguments in the order they are written here, so the
                // parcel is read map first and profile last, the same order writeToParcel uses.
                return AdsModel(
                    map = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    poolsListing = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    poolDetailsInformation = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    poolDetailsStations = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    poolDetailsStationsConnectors = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    profile = if (parcel.readInt() == 0) {
                        null
                    } else AdModel.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AdsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means no contents need special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With only profile set, the parcel holds 0, 0, 0, 0, 0, then 1, then profile's own bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // apply returns its non-null receiver, so the elvis branch runs only when the slot is null
        // and never after a successful write.
        map?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        poolsListing?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        poolDetailsInformation?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        poolDetailsStations?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        poolDetailsStationsConnectors?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        profile?.apply {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }
}
