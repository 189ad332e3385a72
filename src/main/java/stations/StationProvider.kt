package stations

import app.pool.nearby.NearbyPoolsFragment

/** Provides the stations tab: a new list of the pools near the user on every call. */
object StationProvider : Function0<NearbyPoolsFragment> {
    override fun invoke(): NearbyPoolsFragment = NearbyPoolsFragment()
}
