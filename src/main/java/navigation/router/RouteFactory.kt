/*
 * Pairs a Context-to-Intent builder with an optional string-map-to-RouteParams parser.
 */
package navigation.router

import android.content.Context
import android.content.Intent
import routing.RouteParams

class RouteFactory(
    val factory: (Context) -> Intent,
    val parametersFactory: ((Map<String, String>) -> RouteParams)?
)
