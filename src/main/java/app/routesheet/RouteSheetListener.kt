package app.routesheet

/**
 * The listener the route summary sheet (app.roadmap.RouteActionSheet) is handed: the plan page's
 * listener, app.selralin.VehicleListener, under the name that sheet imports. Its click adapters take
 * a VehicleListener.
 */
typealias RouteSheetListener = app.selralin.VehicleListener
