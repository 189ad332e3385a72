/*
 * Background job that reads the "routeId" string from its input data and passes it to the injected
 * use case's routeFlow, reporting success from the awaited result.
 */
package com.lorravo.feature.route.planner.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import utils.awaitResult
import app.work.getString
import app.usecases.RouteFlowFactory as SaveRouteUseCase
import org.koin.core.component.inject
import app.usecases.EmptyResponse

class SaveRouteJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    override fun getMaxAttempts() = 3

    private val saveRouteUseCase: SaveRouteUseCase by inject()

    override suspend fun jobAction(): Boolean {
        val routeId = getString(inputData, "routeId")
        // Any awaited result other than EmptyResponse yields false, so only that type counts as
        // success.
        return when (saveRouteUseCase.routeFlow(routeId, null).awaitResult()) {
            is EmptyResponse -> true
            else -> false
        }
    }

    fun shouldRetry(): Boolean = true

    companion object
}
