/*
 * Ties coroutine work to a started service: one lazily created job serves as its coroutine context
 * and is cancelled in onDestroy. Each start command calls startWork before the base class handles
 * it.
 */
package app.jobservice

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

abstract class CoroutineService : LifecycleService() {
    private val completableJob by lazy(CompletableJobFactory)
    val serviceContext: kotlin.coroutines.CoroutineContext get() = completableJob

    final override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Cancelling the job cancels every coroutine launched with serviceContext as its parent.
        completableJob.cancel(null)
    }

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startWork()

        return super.onStartCommand(intent, flags, startId)
    }

    abstract fun startWork()

    private object CompletableJobFactory : () -> CompletableJob {
        override fun invoke(): CompletableJob = Job()
    }
}
