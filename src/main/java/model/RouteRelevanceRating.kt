package model

/** Whether a computed route's charging steps were relevant. */
enum class RouteRelevanceRating { Unknown, Relevant, Irrelevant }

typealias ChargingStepsRating = RouteRelevanceRating
