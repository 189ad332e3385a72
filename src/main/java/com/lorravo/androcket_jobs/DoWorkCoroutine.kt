/*
 * Wraps a BaseJob so that a worker can run its suspending doWorkAsync and get back a WorkManager
 * Result.
 */
package com.lorravo.androcket_jobs

import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation

/** Runs the job's doWorkAsync: true gives a success, false a failure. */
internal class DoWorkCoroutine(private val job: BaseJob, completion: Continuation<*>?) : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        val done = job.doWorkAsync()
        return if (done) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
    }

    /**
     * runBlocking blocks the calling thread until doWorkAsync returns, so this call belongs on a
     * background thread.
     */
    fun run(): ListenableWorker.Result = runBlocking { invoke(this) }
}
