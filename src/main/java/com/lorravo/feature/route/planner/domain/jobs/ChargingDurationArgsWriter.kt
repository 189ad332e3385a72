/*
 * Writes the charging-duration rating into a work Data.Builder as its RatingLevel ordinal, under
 * the key "chargingDuration".
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import model.RatingLevel
import app.work.putInteger

internal class ChargingDurationArgsWriter(private val chargingDuration: RatingLevel) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        // SendRouteRatingAnswers maps this ordinal back through RatingLevel.values().
        data.putInteger("chargingDuration", chargingDuration.ordinal)
    }
}
