/*
 * Collector that ignores the emitted value and posts an ActivityAction that closes LoginActivity
 * through CloseLoginActivityAction.
 */
package login

import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.ActivityAction
import app.util.helpers.postTypedEvent

class SmartLockLoginCollector : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val action = ActivityAction(CloseLoginActivityAction())
        postTypedEvent(LoginActivity::class, action)
    }
}
