package com.lorravo.feature.route.planner.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import id.awaitResult
import kd.requireString
import oq.SaveRouteUseCase
import org.koin.core.component.inject
import zq.SaveRouteResult

class SaveRouteJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    override val maxAttempts = 3

    private val saveRouteUseCase: SaveRouteUseCase by inject()

    override suspend fun jobAction(): Boolean {
        val routeId = inputData.requireString("routeId")
        // Only SaveRouteResult.Success reports the job as done; every other result returns false.
        return when (saveRouteUseCase(routeId).awaitResult()) {
            is SaveRouteResult.Success -> true
            else -> false
        }
    }

    /**
     * Always true: no kind of failure is excluded from retrying.
     */
    override fun shouldRetry(): Boolean = true

    companion object
}
