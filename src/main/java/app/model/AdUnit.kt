package app.model

/** Where in the app an ad is shown; stored by name. */
enum class AdUnit { Map, PoolDetailsInformation, PoolDetailsStations, PoolDetailsStationsConnectors, PoolsListing, Profile, Test }
