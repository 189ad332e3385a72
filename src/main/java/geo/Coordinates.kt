/*
 * Coordinates is another name for app.model.LocationModel.
 */
package geo

typealias Coordinates = app.model.LocationModel
