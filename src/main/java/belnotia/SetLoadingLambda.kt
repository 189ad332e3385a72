/*
 * A one-argument function that copies the given boolean into the activity's loading flag.
 */
package belnotia

import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity

class SetLoadingLambda(private val activity: BelnoTiaActivity) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.isLoading = it
    }
}
