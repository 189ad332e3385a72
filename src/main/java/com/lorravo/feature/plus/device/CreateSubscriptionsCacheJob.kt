/*
 * Refreshes the subscriptions cache as a background job and reports success only when the refresh
 * ends in a success result. The cache is injected lazily, so PlusModules must already be loaded
 * when jobAction first reads it.
 */
package com.lorravo.feature.plus.device

import android.content.Context
import androidx.work.WorkerParameters
import com.veldedor.jobs.BaseJob
import core.awaitResult
import di.PlusModules
import org.koin.core.component.inject
import result.SubscriptionResult
import subscriptions.SubscriptionsCache

internal class CreateSubscriptionsCacheJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    override fun injectDependencies() {
        // init Koin for this [BaseJob]
        PlusModules.loader.value
    }

    override suspend fun jobAction(): Boolean {
        val result = subscriptionsCache.refresh(false)
            .awaitResult()

        // Any result other than Success, including failures, makes the job report false.
        return result is SubscriptionResult.Success
    }

    companion object

    private val subscriptionsCache: SubscriptionsCache by inject()
}
