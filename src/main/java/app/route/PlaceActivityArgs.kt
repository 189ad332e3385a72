package app.route

/** The place search's arguments, under the name its Koin definition reads them by. */
typealias PlaceActivityArgs = app.model2.PlaceRoute.Param
