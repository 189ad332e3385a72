/*
 * Background job that uploads a user's answers for rating a route. start() builds a one-time work
 * request that requires a network connection. Its input data holds "routeId" plus whatever fields
 * the args writers add. When the job runs, jobAction() rebuilds a RouteRatingModel from those keys
 * and passes it with the route id to the injected use case. The job reports success only when the
 * result is ApiResult.Success.
 */
package com.lorravo.feature.route.planner.domain.jobs

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import model.ChargingStepsRating
import model.RatingLevel
import app.model.RouteRatingModel
import org.koin.core.component.inject
import app.result.ApiResult
import app.usecases.SetDistanceUnitUseCase
import utils.awaitResult
import app.work.cancelWorkByTags
import app.work.enqueueWork
import app.work.getInteger
import app.work.getString
import app.work.putString
import app.work.applyInputData

internal class SendRouteRatingAnswers(
    context: Context,
    params: WorkerParameters
) : BaseJob(context, params) {

    /**
     * Injected through Koin under the name repository and invoked as a function with (routeId,
     * request).
     */
    private val repository by inject<SetDistanceUnitUseCase>()

    /**
     * Up to three attempts are reported to BaseJob.
     */
    override fun getMaxAttempts() = 3

    fun isRetryable() = true

    override suspend fun jobAction(): Boolean {
        val routeId = getString(inputData, "routeId")
        // An absent key gives null; a stored ordinal such as 0 maps back to the enum's first
        // constant, and an out-of-range index throws.
        val consumption = getInteger(inputData, "consumption")?.let(RatingLevel.values()::get)
        val chargingSteps = getInteger(inputData, "chargingSteps")?.let(ChargingStepsRating.values()::get)
        val chargingDuration = getInteger(inputData, "chargingDuration")?.let(RatingLevel.values()::get)
        // Read from inputData directly and null when CommentArgsWriter was not applied.
        val comment = inputData.getString("comment")
        val request = RouteRatingModel(
            consumption = consumption,
            chargingSteps = chargingSteps,
            chargingDuration = chargingDuration,
            comment = comment,
        )
        val result = repository(routeId, request).awaitResult()

        // An error or any other non-success result returns false.
        return result is ApiResult.Success<*>
    }

    internal companion object {
        /**
         * Enqueues the upload of the rating answers of [routeId], run once a network connection is available.
         */
        fun start(tag: String, routeId: String, args: Data.Builder.() -> Unit): String {
            // The tag is prefixed the same way as the tag added to the new request, so tag "abc"
            // becomes "SendRouteRatingAnswers_abc".
            cancelWorkByTags("SendRouteRatingAnswers_$tag")

            val builder = OneTimeWorkRequest.Builder(SendRouteRatingAnswers::class.java)
            builder.applyInputData {
                putString("routeId", routeId)
                // Runs after routeId is written, so writers such as ConsumptionArgsWriter add
                // their keys to the same builder.
                args(this)
            }
            // The work is held until any connected network is available.
            builder.setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )

            return enqueueWork(builder.addTag("SendRouteRatingAnswers_$tag").build())
        }
    }
}
