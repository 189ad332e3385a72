package app.route3

/** What the route summary sheet (app.roadmap.RouteActionSheet) shows: a route's plan page, whose summary names the route. */
typealias RouteSheetState = StationListState
