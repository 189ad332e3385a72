/*
 * Writes the consumption rating into a work Data.Builder as its RatingLevel ordinal, under the key
 * "consumption".
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import model.RatingLevel
import app.work.putInteger

internal class ConsumptionArgsWriter(private val consumption: RatingLevel) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        // Decoded by SendRouteRatingAnswers through RatingLevel.values().
        data.putInteger("consumption", consumption.ordinal)
    }
}
