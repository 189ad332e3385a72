package model

/** How a computed route's estimate (duration, consumption) compared with the drive. */
enum class RouteEstimationRating { Unknown, Overestimated, Realistic, Underestimated }

typealias RatingLevel = RouteEstimationRating
