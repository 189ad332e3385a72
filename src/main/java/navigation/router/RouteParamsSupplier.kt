/*
 * Returns, on each call, whatever RouteParamsReader.read gives for the source.
 */
package navigation.router

import route.RouteSource

class RouteParamsSupplier(
    private val source: RouteSource
) : () -> Any? by { RouteParamsReader.read(source) }
