/*
 * Activity action that casts the given activity to LoginActivity and finishes it; other types
 * throw ClassCastException.
 */
package login

import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.BaseActivity

class FinishActivityAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        (activity as LoginActivity).finish()
    }
}
