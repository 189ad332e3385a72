/*
 * Predicate true only for UserDefinedChargeStep values; null and anything else give false.
 */
package app.route.planner

import app.model.UserDefinedChargeStep

internal object IsRouteSegmentFilter : Function1<Any?, Boolean> {
    override operator fun invoke(value: Any?): Boolean {
        return value is UserDefinedChargeStep
    }
}
