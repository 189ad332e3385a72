/*
 * Exposes LoadingActivity.proceedToApp as a no-argument function object.
 */
package app.loading

import com.lorravo.feature.loading.presentation.LoadingActivity

class ContinueLoadingFunction(private val activity: LoadingActivity) : () -> Unit {
    override fun invoke() = activity.proceedToApp()
}
