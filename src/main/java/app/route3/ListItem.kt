package app.route3

/**
 * One row of the route's station list: a stop (StationItem) or the segment row before it
 * (StationRow2).
 */
interface ListItem
