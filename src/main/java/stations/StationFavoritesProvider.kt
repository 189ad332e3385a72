package stations

import app.pinned.PinnedStationsFragment

/** Provides the favourite stations tab: a new list of the user's pinned stations on every call. */
object StationFavoritesProvider : Function0<PinnedStationsFragment> {
    override fun invoke(): PinnedStationsFragment = PinnedStationsFragment()
}
