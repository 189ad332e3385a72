/*
 * Writes three rating answers into one WorkManager Data builder through the args writers and reads
 * each back as an enum ordinal under its key.
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import model.ChargingStepsRating
import model.RatingLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class RatingArgsWritersTest {
    @Test
    fun theAnswersComeBackUnderTheKeysTheSendJobReads() {
        val data = Data.Builder().also {
            ConsumptionArgsWriter(RatingLevel.Overestimated)(it)
            ChargingStepsArgsWriter(ChargingStepsRating.Irrelevant)(it)
            ChargingDurationArgsWriter(RatingLevel.Underestimated)(it)
        }.build()
        // Each answer is stored as its enum's ordinal. A missing key returns -1, and values()[-1]
        // would then throw instead of passing.
        assertEquals(RatingLevel.Overestimated, RatingLevel.values()[data.getInt("consumption", -1)])
        assertEquals(ChargingStepsRating.Irrelevant, ChargingStepsRating.values()[data.getInt("chargingSteps", -1)])
        assertEquals(RatingLevel.Underestimated, RatingLevel.values()[data.getInt("chargingDuration", -1)])
    }
}
