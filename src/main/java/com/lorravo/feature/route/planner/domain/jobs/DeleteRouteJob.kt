/*
 * Background job that reads a route id from its input data, asks the injected repository to delete
 * that route, and returns whether the deletion succeeded.
 */
package com.lorravo.feature.route.planner.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import app.usecases.RouteRatingApiConfig as RouteRepository
import utils.awaitResult
import org.koin.core.component.inject
import app.work.getString

class DeleteRouteJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    private val routeRepository: RouteRepository by inject()

    override fun requiresNetwork() = true

    override fun getMaxAttempts() = 3

    override suspend fun jobAction(): Boolean {
        // The id is read from the key "routeId", so whoever enqueues this job must supply it under
        // that exact key.
        val routeId = getString(inputData, "routeId")
        val result = routeRepository.deleteRoute(routeId)
            .awaitResult()
        return result.isSuccess
    }

    companion object
}
