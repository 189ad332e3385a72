/*
 * Holds one lazily built Moshi instance shared by all callers. It is registered with the adapters
 * for places, map types, distances, positions and bounds.
 */
package geo.json

import com.lorravo.core.data.adapters.BoundsAdapter
import com.lorravo.core.data.adapters.BoundsUnderscoreAdapter
import com.lorravo.core.data.adapters.DistanceMetersAdapter
import com.lorravo.core.data.adapters.GooglePlaceEntityAdapter
import com.lorravo.core.data.adapters.ListPositionLatLngAdapter
import com.lorravo.core.data.adapters.MapTypeAdapter
import com.lorravo.core.data.adapters.PositionLatLngAdapter
import com.lorravo.core.data.adapters.PositionLatitudeLongitudeAdapter
import com.squareup.moshi.Moshi

object MoshiHolder {
    /**
     * lazy's default synchronized mode builds the instance once, on the first access of moshiLazy,
     * even across threads.
     */
    val moshiLazy: Lazy<Moshi> = lazy(MoshiFactory)
    fun getMoshi(): Moshi = moshiLazy.value
    /**
     * JvmName gives this getter a name distinct from getMoshi, which would otherwise clash on the
     * JVM.
     */
    @get:JvmName("moshiValue") val moshi: Moshi get() = moshiLazy.value
    private object MoshiFactory : () -> Moshi {
        override fun invoke(): Moshi = Moshi.Builder().apply {
            add(GooglePlaceEntityAdapter())
            add(MapTypeAdapter())
            add(DistanceMetersAdapter())
            add(ListPositionLatLngAdapter())
            add(PositionLatLngAdapter())
            add(PositionLatitudeLongitudeAdapter())
            add(BoundsAdapter())
            add(BoundsUnderscoreAdapter())
        }.build()
    }
}
