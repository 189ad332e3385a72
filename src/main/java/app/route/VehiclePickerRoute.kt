package app.route

/** The vehicle picker's route under the name the vehicle sheets use. */
typealias VehiclePickerRoute = routes.VehicleRoute
