/*
 * Opens a loading dialog with the please-wait message on the activity. It gives the dialog a
 * SaveContributionAction built from the view model, the contribution and the activity.
 */
package app.evrero

import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.norvirio.android.R
import navigation.Navigator as DialogNavigator
import app.dialog2.DialogStates.messageDialog
import app.model.ContributionModel
import app.dialogs2.LoadingRoute
import app.dialogs.BaseActivity
import text.StatusCodes

internal class ShowProgressDialogAction(
  private val viewModel: EditActivityVM,
  private val contribution: ContributionModel,
) : Function1<BaseActivity, Unit> {
  public override fun invoke(it: BaseActivity) {
    // Throws ClassCastException unless the activity passed in is an EditActivity.
    val activity = it as EditActivity
    DialogNavigator.of(activity).show(LoadingRoute.route, messageDialog(StatusCodes.getString(activity,
        R.string.generic_please_wait)), SaveContributionAction(viewModel, contribution,
        activity), clearStack = false)
  }
}
