/*
 * Turns a user's charge step into the model that replanning sends: its evseId becomes poolId and
 * its settings carry over.
 */
package app.route.planner

import app.charge.UserDefinedRouteChargeModel
import app.model.UserDefinedChargeStep

internal object ToRouteSegmentMapper : Function1<UserDefinedChargeStep, UserDefinedRouteChargeModel> {
    override operator fun invoke(step: UserDefinedChargeStep): UserDefinedRouteChargeModel {
        return UserDefinedRouteChargeModel(
            poolId = step.evseId,
            settings = step.settings,
        )
    }
}
