/*
 * Hands cached purchase data to PurchaseLogManager before emptying the cache, and starts purchase
 * queries through the shared InAppBillingClient. Both methods return early when ExceptionSafety
 * flags them as failing, and pass any thrown error to ExceptionSafety.handleFailure instead of
 * letting it escape.
 */
package app.billing

import android.content.Context
import safety.ExceptionSafety

object BillingManager {

    fun clearCaches() {
        if (ExceptionSafety.isFailing(this)) {
            return
        }
        try {
            val caches = InAppBillingClient.cacheMap
            // guarded read: yields null when the client class is flagged as failing
            val cache = if (ExceptionSafety.isFailing(InAppBillingClient::class.java)) {
                null
            } else {
                try {
                    InAppBillingClient.cache
                } catch (e: Throwable) {
                    ExceptionSafety.handleFailure(InAppBillingClient::class.java, e)
                    null
                }
            }
            // Logging must come before the clear below; in the other order the map would already
            // be empty when it is passed.
            PurchaseLogManager.logPurchases(caches, cache)
            InAppBillingClient.cacheMap.clear()
        } catch (e: Throwable) {
            ExceptionSafety.handleFailure(this, e)
        }
    }

    @JvmStatic
    fun queryPurchases(context: Context) {
        if (ExceptionSafety.isFailing(BillingManager::class.java)) {
            return
        }
        try {
            // No client work is done when the billing library's Purchase class cannot be found.
            val isBillingLibraryAvailable =
                ClassFinder.findClass("com.android.billingclient.api.Purchase") != null
            if (!isBillingLibraryAvailable) {
                return
            }
            // Reading the initialized flag, calling initialize and setting the flag all happen
            // under one lock, so concurrent callers initialise the client at most once before
            // reading instance.
            val client = synchronized(InAppBillingClient.Companion) {
                // guarded reads: yield null when the client class is flagged as failing
                val initialized = if (ExceptionSafety.isFailing(InAppBillingClient::class.java)) {
                    null
                } else {
                    try {
                        InAppBillingClient.initialized
                    } catch (e: Throwable) {
                        ExceptionSafety.handleFailure(InAppBillingClient::class.java, e)
                        null
                    }
                }
                // A null from either guarded read makes !! throw, and the outer catch hands that
                // error to handleFailure.
                if (!initialized!!.get()) {
                    InAppBillingClient.initialize(context)
                    val initializedFlag = if (ExceptionSafety.isFailing(InAppBillingClient::class.java)) {
                        null
                    } else {
                        try {
                            InAppBillingClient.initialized
                        } catch (e: Throwable) {
                            ExceptionSafety.handleFailure(InAppBillingClient::class.java, e)
                            null
                        }
                    }
                    initializedFlag!!.set(true)
                }
                InAppBillingClient.instance
            }
            if (client == null) {
                return
            }
            val isBillingEnabled = InAppBillingClient.isBillingEnabled.get()
            if (!isBillingEnabled) {
                return
            }
            // When history is wanted, a kind 0 TaskRunnable queries history once the client is
            // connected and then runs the listener; otherwise current purchases are queried with a
            // NoopCallback.
            if (PurchaseLogManager.shouldQueryHistory()) {
                val listener = PurchaseListener()
                if (!ExceptionSafety.isFailing(client)) {
                    try {
                        client.runOnConnected(TaskRunnable(0, client, listener))
                    } catch (e: Throwable) {
                        ExceptionSafety.handleFailure(client, e)
                    }
                }
            } else {
                client.queryPurchases(NoopCallback())
            }
        } catch (e: Throwable) {
            ExceptionSafety.handleFailure(BillingManager::class.java, e)
        }
    }
}
