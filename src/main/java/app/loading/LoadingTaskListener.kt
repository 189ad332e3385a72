package app.loading

import androidx.car.app.model.throwable
import app.analytics.events.ThrowableResult
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import com.lorravo.feature.loading.presentation.LoadingActivity
import com.google.android.gms.tasks.Task
import tasks.OnCompleteListener
import java.util.concurrent.ScheduledFuture

/**
 * kind 0 treats target as a LoadingActivity handling an update check; any other kind cancels
 * target as a ScheduledFuture.
 */
class LoadingTaskListener(
    private val kind: Int,
    private val target: Any,
) : OnCompleteListener {
    override fun onComplete(task: Task<*>) {
        when (kind) {
            0 -> {
                val activity = target as LoadingActivity
                with(activity) {
                    // A failed update check must not block startup, so loading continues.
                    if (!task.isSuccessful) {
                        continueLoading()
                        return@with
                    }

                    val info = task.result as UpdateInfo
                    // Availability 2: an update is available
                    if (info.availability != 2) {
                        continueLoading()
                        return@with
                    }

                    // Update type 1 (immediate) from priority 5
                    if (info.priority >= 5 && info.intentFor(UpdateOptions.of(1)) != null) {
                        startUpdateFlow(info)
                        return@with
                    }

                    // Update type 0 (flexible) from priority 3
                    if (info.priority >= 3 && info.intentFor(UpdateOptions.of(0)) != null) {
                        try {
                            // The install listener is registered before starting so no state
                            // update is missed.
                            appUpdateManager.registerListener(
                                LoadingResultAdapter(installStateListener.value),
                            )
                            // Request code 155 identifies this update result in the activity.
                            appUpdateManager.startUpdate(
                                info,
                                0,
                                this,
                                155,
                            )
                        } catch (e: Exception) {
                            // A failed flexible start is only reported; loading does not continue
                            // from here.
                            ThrowableResult(e.cause ?: throwable(e)).report()
                        }
                        return@with
                    }

                    continueLoading()
                }
            }

            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
