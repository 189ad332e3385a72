package com.lorravo.core.utils.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent

/**
 * A background job run by WorkManager: a false jobAction is retried until getMaxAttempts runs
 * have been made, then the work fails.
 */
abstract class BaseJob(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    open fun requiresNetwork() = false

    open fun getMaxAttempts() = 1

    abstract suspend fun jobAction(): Boolean

    override suspend fun doWork(): Result = when {
        jobAction() -> Result.success()
        runAttemptCount + 1 < getMaxAttempts() -> Result.retry()
        else -> Result.failure()
    }
}
