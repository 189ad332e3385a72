/*
 * Casts the activity to InfoDialog and installs LogMapFragmentErrorTask for the held error as its
 * action.
 */
package planner

import app.dialogs.BaseActivity
import com.lorravo.core.presentation.dialogs.info.InfoDialog

internal class ShowMapPoolsErrorInDialog(private val error: Throwable) : Function1<BaseActivity, Unit> {
    override fun invoke(handler: BaseActivity) = Unit.also { (handler as InfoDialog).setAction(LogMapFragmentErrorTask(error)) }
}
