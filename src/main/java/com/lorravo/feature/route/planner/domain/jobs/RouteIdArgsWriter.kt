/*
 * Writes the route identifier into a work Data.Builder under the key "routeId".
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import app.work.putString

internal class RouteIdArgsWriter(private val routeId: String) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        data.putString("routeId", routeId)
    }
}
