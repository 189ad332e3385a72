/*
 * One callback class whose role depends on kind, with target cast to whatever that role needs. On
 * success, kind 0 hands the result to a lambda and any other kind requests a topic sync. As a task
 * continuation, then copies the finished task's outcome into target.
 */
package app.loading

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import messaging.TopicsSubscriber
import taskbridge.TaskContinuation
import tasks.OnSuccessListener
import tasks.TaskCallback
import tasks.TaskResultSetter

class LoadingTaskCallback(
    private val kind: Int,
    private val target: Any,
) : OnSuccessListener, TaskCallback, TaskContinuation {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val handler = target as (Any?) -> Unit
                handler(result)
            }

            else -> {
                val messaging = target as FirebaseMessaging
                val subscriber = result as TopicsSubscriber
                if (messaging.isAutoInitEnabled && subscriber.store.nextTopicOperation() != null) {
                    // The flag is read under the subscriber's lock, so a sync already scheduled or
                    // running is not requested a second time.
                    val syncScheduled = synchronized(subscriber) { subscriber.syncScheduledOrRunning }
                    if (!syncScheduled) {
                        subscriber.syncWithDelaySeconds(0L)
                    }
                }
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        val setter = target as TaskResultSetter
        if (task.isSuccessful) {
            setter.setResult(task.result)
        } else if (task.exception != null) {
            setter.setException(task.exception!!)
        }
        return null
    }
}
