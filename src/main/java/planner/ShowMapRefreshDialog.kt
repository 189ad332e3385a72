/*
 * Casts the activity to InfoDialog and installs MapRefreshAction for the held recovered route as
 * its dialog action.
 */
package planner

import app.dialogs.BaseActivity
import app.model.RecoveredRouteModel
import com.lorravo.core.presentation.dialogs.info.InfoDialog

internal class ShowMapRefreshDialog(private val event: RecoveredRouteModel) : Function1<BaseActivity, Unit> {
    override fun invoke(handler: BaseActivity) = Unit.also { (handler as InfoDialog).setAction(MapRefreshAction(event)) }
}
