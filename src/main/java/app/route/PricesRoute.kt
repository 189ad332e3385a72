/*
 * Defines the prices route and the two argument shapes it accepts, each parcelled by its own
 * class. PricesArgs is sealed, so a `when` over it can cover BundlePool and BundleConnector
 * without an else branch. Both write the optional networkId as a presence Int plus a Long, then
 * their own ids and slug, then the referrer and feature enum names; each CREATOR reads the same
 * fields back in that order.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.analytics.events.FeatureType
import app.analytics.events.ReferrerType
import navigation.args.RouteArgs
import navigation.Route

public class PricesRoute(
    route: String,
    idResource: Int?
) : Route(route, idResource) {
    public sealed interface PricesArgs : RouteArgs {
        public val networkId: Long?

        public val referrer: ReferrerType

        public val feature: FeatureType

        public val poolId: Long
    }

    public data class BundlePool(
        public override val networkId: Long?,
        public override val poolId: Long,
        public val poolSlug: String,
        public override val referrer: ReferrerType,
        public override val feature: FeatureType
    ) : PricesArgs {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            // networkId is encoded as 0 when null, or as 1 followed by the Long; the reader checks
            // that Int to decide whether a Long follows.
            if (networkId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(networkId)
            }
            out.writeLong(poolId)
            out.writeString(poolSlug)
            // Enums are stored by name, so renaming a ReferrerType or FeatureType constant makes
            // valueOf throw IllegalArgumentException when reading a parcel that holds the old
            // name.
            out.writeString(referrer.name)
            out.writeString(feature.name)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<BundlePool> =
                object : Parcelable.Creator<BundlePool> {
                    // The slug and enum names are read with !!, so a null string at those
                    // positions throws instead of building a partial object.
                    public override fun createFromParcel(parcel: Parcel): BundlePool = BundlePool(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        ReferrerType.valueOf(parcel.readString()!!),
                        FeatureType.valueOf(parcel.readString()!!)
                    )

                    public override fun newArray(size: Int): Array<BundlePool?> = arrayOfNulls(size)
                }
        }
    }

    public data class BundleConnector(
        public override val networkId: Long?,
        public override val poolId: Long,
        public val connectorId: Long,
        public val connectorSlug: String,
        public override val referrer: ReferrerType,
        public override val feature: FeatureType
    ) : PricesArgs {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            if (networkId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(networkId)
            }
            // connectorId sits between poolId and connectorSlug; createFromParcel reads the two
            // Longs in that same order, so changing the order on one side alone mixes the ids up.
            out.writeLong(poolId)
            out.writeLong(connectorId)
            out.writeString(connectorSlug)
            out.writeString(referrer.name)
            out.writeString(feature.name)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<BundleConnector> =
                object : Parcelable.Creator<BundleConnector> {
                    public override fun createFromParcel(parcel: Parcel): BundleConnector =
                            BundleConnector(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        ReferrerType.valueOf(parcel.readString()!!),
                        FeatureType.valueOf(parcel.readString()!!)
                    )

                    public override fun newArray(size: Int): Array<BundleConnector?> =
                            arrayOfNulls(size)
                }
        }
    }

    public companion object {
        public val PRICES_ROUTE: PricesRoute = PricesRoute("/bottomSheet/Prices", null)
    }
}
