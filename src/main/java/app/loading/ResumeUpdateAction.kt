/*
 * Function object that tells the AppUpdateManager to complete the installation of a downloaded
 * update.
 */
package app.loading

import com.google.android.play.core.appupdate.AppUpdateManager

class ResumeUpdateAction(private val manager: AppUpdateManager) : () -> Unit {
    override fun invoke() {
        manager.completeUpdate()
    }
}
