/*
 * Declares a bottom-sheet route with a fixed path and id 165. Its Args carries a pool id, a
 * default connector, the connector list, the compatibility entries and a SyvoRoModel. Both lists
 * are written by hand as a count followed by that many Parcelables. CREATOR rebuilds them into
 * ArrayLists presized to that count.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import app.charge.model.ConnectorCompatibilityModel
import app.syvoro.SyvoRoModel
import app.model.LiveConnectorModel
import navigation.args.RouteArgs

class SyvoRoRoute(path: String, id: Int?) : Route(path, id) {

    data class Args(val poolId: Long,
                    val defaultConnector: LiveConnectorModel,
                    val connectors: List<LiveConnectorModel>,
                    val connectorsCompatibility: List<ConnectorCompatibilityModel>,
                    val syvoRo: SyvoRoModel) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // Reading must match writeToParcel exactly: the long, the default connector, the
                // connector count and items, the compatibility count and items, then the model.
                // For example, two connectors and no compatibility entries read as 2, two items,
                // 0, nothing, then the model. Every element uses !!, so a null in any slot throws.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        parcel.readLong(),
                        parcel.readParcelable(Args::class.java.classLoader)!!,
                        parcel.readInt().let { count ->
                            ArrayList<LiveConnectorModel>(count).apply {
                                repeat(count) { add(parcel.readParcelable(Args::class.java.classLoader)!!) }
                            }
                        },
                        parcel.readInt().let { count ->
                            ArrayList<ConnectorCompatibilityModel>(count).apply {
                                repeat(count) { add(parcel.readParcelable(Args::class.java.classLoader)!!) }
                            }
                        },
                        parcel.readParcelable(Args::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun toString() =
            "Bundle(poolId=$poolId, defaultConnector=$defaultConnector, connectors=$connectors, " +
                "connectorsCompatibility=$connectorsCompatibility, syvoRo=$syvoRo)"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(poolId)
            parcel.writeParcelable(defaultConnector, flags)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes only 0, and the reader then adds nothing.
            parcel.writeInt(connectors.size)
            connectors.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(connectorsCompatibility.size)
            connectorsCompatibility.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeParcelable(syvoRo, flags)
        }
    }

    companion object {
        @JvmField
        val ROUTE = SyvoRoRoute("/bottomSheet/SyvoRo", 165)
    }
}
