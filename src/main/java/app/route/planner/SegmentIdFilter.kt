/*
 * Keeps charge steps whose evseId differs from segmentId, so a matching step is dropped.
 */
package app.route.planner

import app.model.UserDefinedChargeStep

internal class SegmentIdFilter(
    private val segmentId: Long,
) : Function1<UserDefinedChargeStep, Boolean> {
    override operator fun invoke(step: UserDefinedChargeStep): Boolean {
        return step.evseId != this.segmentId
    }
}
