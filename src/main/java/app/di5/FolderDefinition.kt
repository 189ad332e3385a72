/*
 * Builds RatingViewModel with the route id from params index 0 and map state from scope.
 */
package app.di5

import app.route.rating.RatingViewModel

val FolderDefinition: BindingLambda<RatingViewModel> =
    { scope, params -> RatingViewModel(routeId = params.elementAt(0), mapState = scope.get()) }
