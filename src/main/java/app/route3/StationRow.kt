package app.route3

/** A row of a route's plan, under the name the route entries take it by. */
typealias StationRow = ListItem
