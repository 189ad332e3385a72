/*
 * Builds GetPoolsForRouteAndCacheIconsUC with its single dependency taken from scope.
 */
package app.di5

import app.pool2.GetPoolsForRouteAndCacheIconsUC

val ProfileFactory: BindingLambda<GetPoolsForRouteAndCacheIconsUC> =
    { scope, params -> GetPoolsForRouteAndCacheIconsUC(scope.get()) }
