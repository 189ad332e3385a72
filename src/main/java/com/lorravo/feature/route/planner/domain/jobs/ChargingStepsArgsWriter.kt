/*
 * Stores the charging-steps rating in a work Data.Builder as its ChargingStepsRating ordinal,
 * under the key "chargingSteps".
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import model.ChargingStepsRating
import app.work.putInteger

internal class ChargingStepsArgsWriter(private val chargingSteps: ChargingStepsRating) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        // The job reads this key back with ChargingStepsRating.values().
        data.putInteger("chargingSteps", chargingSteps.ordinal)
    }
}
