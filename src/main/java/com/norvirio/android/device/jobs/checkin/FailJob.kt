/*
 * Runs a background job that reads the last known location and requests the nearest pools for it,
 * using a freshly built, unconfigured filter. The use case's result is not read, and the job
 * always reports success.
 */
package com.norvirio.android.device.jobs.checkin

import com.lorravo.androcket_jobs.BaseJob
import com.norvirio.android.core.home.find.filter.SearchFilters
import com.norvirio.android.device.LocationLiveData
import com.norvirio.android.domain.useCases.pool.GetNearestPoolsUC
import org.koin.standalone.get
import org.koin.standalone.inject

class FailJob : BaseJob()
{
    companion object
    {

    }

    private val getNearestPoolsUC: GetNearestPoolsUC by lazy { get<GetNearestPoolsUC>() }
    private val locationLiveData: LocationLiveData by inject()

    override suspend fun doWorkAsync(): Boolean
    {
        // The !! throws a NullPointerException when no location is known, so the job fails instead
        // of returning false.
        val location = locationLiveData.getLastKnownLocation()!!
        val filter = SearchFilters()


        getNearestPoolsUC(location,0,filter)

        return true
    }
}
