/*
 * Finishes the activity for each logged-in user emitted, ignoring the user itself.
 */
package login

import android.app.Activity
import app.model.AuthenticatedUserModel

class SuccessTrackersHandler(private val activity: Activity) {
    suspend operator fun invoke(value: AuthenticatedUserModel) {
        activity.finish()
    }
}
