package app.community

/** The vehicle a check-in was made with. */
typealias VehicleModel = CommunityVehicleModel
