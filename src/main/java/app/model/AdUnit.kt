package app.model

/** Where in the app an ad is shown; stored by name. */
enum class AdUnit { Map, PoolDetailsInformation, PoolDetailsStations, PoolDetailsStationsConnectors, PoolsListing, Profile, Test;

    /** The unit's id at the ad network; this build configures none, so it is the unit's name. */
    val id: String get() = name
}
