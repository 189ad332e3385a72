/*
 * Runs one of three tasks chosen by kind, casting receiver and argument to the types that task
 * needs, so a mismatched pair fails with ClassCastException.
 */
package app.billing

import callbacks.ResponseCallback
import pending.PendingResults
import providers.ValueHolder
import safety.ExceptionSafety
import signals.ResponseSignal

class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val client = receiver as InAppBillingClient
                val runnable = argument as Runnable
                if (!ExceptionSafety.isFailing(InAppBillingClient::class.java)) {
                    try {
                        // The history items are copied into a new list, so the query works on a
                        // snapshot of them.
                        client.queryPurchaseHistory(ArrayList(client.historyItems), runnable)
                    } catch (e: Throwable) {
                        ExceptionSafety.handleFailure(InAppBillingClient::class.java, e)
                    }
                }
            }

            1 -> {
                val response = receiver as PendingResults
                @Suppress("UNCHECKED_CAST")
                val result = argument as ValueHolder<Any?>
                synchronized(response) {
                    val localResults = response.results
                    // While results is still null, the holder is queued in pending; once results
                    // exists, the holder's value is appended directly.
                    if (localResults == null) {
                        response.pending.add(result)
                    } else {
                        localResults.add(result.get())
                    }
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here; an Exception from result() or onResult
                // goes to onError, while other Throwables propagate.
                val response = receiver as ResponseSignal
                val listener = argument as ResponseCallback
                try {
                    listener.onResult(response.result())
                } catch (err: Exception) {
                    listener.onError(err)
                }
            }
        }
    }

}
