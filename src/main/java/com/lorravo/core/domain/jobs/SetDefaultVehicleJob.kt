package com.lorravo.core.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import app.garrotia.SetDefaultVehicleUC
import app.model.Vehicle
import com.lorravo.core.utils.jobs.BaseJob
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

/** Sends the vehicle the user chose as default to the server; the session already holds the choice. */
class SetDefaultVehicleJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    private val setDefaultVehicle: SetDefaultVehicleUC by inject()

    override fun requiresNetwork() = true

    override fun getMaxAttempts() = 3

    override suspend fun jobAction(): Boolean {
        val vehicle = pendingVehicle ?: return true
        return runCatching { setDefaultVehicle.setDefaultVehicleFlow(vehicle, false).first() }.isSuccess
    }

    companion object {
        /** The latest vehicle chosen as default; read when the job runs. */
        @Volatile
        var pendingVehicle: Vehicle? = null
    }
}
