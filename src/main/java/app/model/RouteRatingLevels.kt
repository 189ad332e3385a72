/*
 * Gives two route rating types the app's own names.
 */
package app.model

typealias ConsumptionLevel = model.RouteEstimationRating

typealias ChargingStepType = model.RouteRelevanceRating
