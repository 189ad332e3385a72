/*
 * A one-argument function that ignores the throwable it receives and clears the activity's loading
 * flag.
 */
package belnotia

import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity

class ClearLoadingLambda(private val activity: BelnoTiaActivity) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        activity.isLoading = false
    }
}
