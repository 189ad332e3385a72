/*
 * Decides, once the Play Core update check finishes, whether loading starts an update or lets the
 * user into the app. With kind 0, target is the LoadingActivity. A failed check, no available
 * update or too low a priority all lead to proceedToApp. Priority 5 or more, with immediate
 * updates allowed, runs the activity's own update flow. Priority 3 or more, with flexible updates
 * allowed, starts a flexible flow. Any other kind treats target as a ScheduledFuture and cancels
 * it without interrupting it.
 */
package app.loading

import common.CommonUtils.toThrowable
import app.analytics.events.ThrowableResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.lorravo.feature.loading.presentation.LoadingActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import java.util.concurrent.ScheduledFuture

class LoadingTaskListener(
    private val kind: Int,
    private val target: Any,
) : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        when (kind) {
            0 -> {
                val activity = target as LoadingActivity
                with(activity) {
                    if (!task.isSuccessful) {
                        proceedToApp()
                        return@with
                    }

                    val info = task.result
                    // Availability 2: an update is available
                    if (info.updateAvailability() != 2) {
                        proceedToApp()
                        return@with
                    }

                    // Update type 1 (immediate) from priority 5
                    if (info.updatePriority() >= 5 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                        startUpdateFlow(info)
                        return@with
                    }

                    // Update type 0 (flexible) from priority 3
                    if (info.updatePriority() >= 3 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                        // For example, priority 4 with flexible updates allowed fails the first
                        // check and lands here, and so does priority 6 when immediate updates are
                        // not allowed.
                        try {
                            // The listener is registered before the flow starts, so
                            // installStateListener receives install progress from the first state
                            // update.
                            appUpdateManager.registerListener(
                                LoadingResultAdapter(installStateListener),
                            )
                            // 155 is the request code the activity receives along with the update
                            // flow's result.
                            appUpdateManager.startUpdateFlowForResult(
                                info,
                                0,
                                this,
                                155,
                            )
                        } catch (e: Exception) {
                            // A failed flexible start is reported and loading continues.
                            ThrowableResult(e.cause ?: toThrowable(e)).report()
                            proceedToApp()
                        }
                        return@with
                    }

                    proceedToApp()
                }
            }

            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
