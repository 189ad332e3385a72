package feedback

/** The route rating's answers, under the names the rating screen uses. */
typealias EstimationRating = model.RouteEstimationRating
typealias RelevanceRating = model.RouteRelevanceRating
