/*
 * Exposes LoadingActivity.waitForUpdateInfo as a no-argument function object.
 */
package app.loading

import com.lorravo.feature.loading.presentation.LoadingActivity

class VerifyForceUpdateFunction(private val activity: LoadingActivity) : () -> Unit {
    override fun invoke() = activity.waitForUpdateInfo()
}
