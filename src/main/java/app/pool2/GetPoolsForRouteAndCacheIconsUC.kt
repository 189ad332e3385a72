/*
 * Holds a StationApiHolder and inherits icon caching from GetPoolsUC.
 */
package app.pool2

import app.usecases.StationApiHolder

class GetPoolsForRouteAndCacheIconsUC(
    val repository: StationApiHolder
) : GetPoolsUC()
