/*
 * Runs one of four jobs chosen by kind and unpacks payload and extra as the types that job
 * expects, so a mismatched pair throws ClassCastException. Kind 0 runs a queued task and then lets
 * its lease schedule the next one. Kinds 1 and 2 store a string preference or send one analytics
 * event behind CrashShield guards. The remaining kind passes a Didomi instance and a string to
 * Didomi.c.
 */
package app.tasks

import analytics.AnalyticsEvent
import analytics.IdentityStore
import events.EventLogger
import events.RemoteEventSender
import instrument.CrashShield
import io.didomi.sdk.Didomi

class DispatchRunnable(
    val kind: Int,
    val payload: Any,
    val extra: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lease = payload as LocaleTags.Lease
                val runnable = extra as Runnable
                // The next queued task starts even if this one fails
                try {
                    // An exception from the task still reaches the caller after scheduleNext runs.
                    runnable.run()
                } finally {
                    lease.scheduleNext()
                }
            }
            1 -> {
                val key = payload as String
                val value = extra as String
                // While CrashShield marks IdentityStore as crashing, the write is skipped
                // silently, and any failure goes to CrashShield instead of propagating.
                if (!CrashShield.isCrashing(IdentityStore::class.java)) {
                    try {
                        // IdentityStore is initialized on first use, so sharedPreferences is ready
                        // before the edit.
                        if (!IdentityStore.initialized.get()) {
                            IdentityStore.initialize()
                        }
                        // apply() queues the write without waiting for it to reach disk.
                        IdentityStore.sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashShield.handle(IdentityStore::class.java, e)
                    }
                }
            }
            2 -> {
                val applicationId = payload as String
                val event = extra as AnalyticsEvent
                if (!CrashShield.isCrashing(EventLogger::class.java)) {
                    try {
                        val events = listOf(event)
                        // A failure inside the sender is reported against RemoteEventSender. The
                        // outer catch only covers errors around it and reports them against
                        // EventLogger.
                        if (!CrashShield.isCrashing(RemoteEventSender::class.java)) {
                            try {
                                RemoteEventSender.sendEvents(
                                    RemoteEventSender.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    events,
                                )
                            } catch (e: Throwable) {
                                CrashShield.handle(RemoteEventSender::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(EventLogger::class.java, e)
                    }
                }
            }
            else -> {
                val didomi = payload as Didomi
                val purpose = extra as String
                Didomi.c(didomi, purpose)
            }
        }
    }
}
