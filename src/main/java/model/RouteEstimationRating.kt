package model

/** How a computed route's estimate (duration, consumption) compared with the drive, in the order the rating screen offers the answers. */
enum class RouteEstimationRating { Overestimated, Realistic, Underestimated, Unknown }

typealias RatingLevel = RouteEstimationRating
