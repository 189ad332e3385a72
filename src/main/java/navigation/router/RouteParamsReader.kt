package navigation.router

import bundle.toParameters
import route.RouteSource

/** Reads the route arguments that Navigator put in the source's extras; null when there are none. */
object RouteParamsReader {
    fun read(source: RouteSource) = source.extras?.toParameters()
}
