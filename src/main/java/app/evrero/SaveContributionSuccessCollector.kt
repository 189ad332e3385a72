package app.evrero

import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.norvirio.android.R
import app.util.helpers.postTypedEvent
import app.dialogs.ActivityAction
import text.StatusCodes

// Shows a confirmation dialog on the edit screen once the contribution is saved.
internal class SaveContributionSuccessCollector(
  private val viewModel: EditActivityVM,
) : suspend (Unit) -> Unit {
  /**
   * The value received is ignored; each emission is only a signal that the save succeeded.
   */
  public override suspend fun invoke(`it`: Unit) {
    val title = StatusCodes.getString(viewModel.ctx,
        R.string.vellevik_edit_create_save_success)
    // Confirming the dialog runs the open-edit-activity action, which posts a further event to the
    // edit activity.
    val action = ActivityAction(DialogOkAction(title, OpenEditActivityAction))
    postTypedEvent(EditActivity::class, action)
  }
}
