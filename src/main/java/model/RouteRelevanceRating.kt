package model

/** Whether a computed route's charging steps were relevant, in the order the rating screen offers the answers. */
enum class RouteRelevanceRating { Relevant, Irrelevant, Unknown }

typealias ChargingStepsRating = RouteRelevanceRating
