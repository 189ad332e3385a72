package app.evrero

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.model.ContributionModel
import app.result.ApiResult
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.norvirio.android.R

/**
 * The please-wait dialog's work, run once it shows: the contribution is sent, then the dialog closes on
 * the editor's message, "online" once sent, else the error (the contribution stays stored).
 */
internal class SaveContributionAction(
    private val viewModel: EditActivityVM,
    private val contribution: ContributionModel,
    private val activity: EditActivity,
) : InfoRoute.InfoListener {
    override fun onSecondaryClick(dialog: BaseComposeDialog) = viewModel.sendPool(contribution) { result ->
        val message = if (result is ApiResult.Success) R.string.vellevik_contribution_success_now else R.string.generic_error_unknown
        dialog.dismissWithAction { DialogOkAction(activity.getString(message), OpenEditActivityAction).invoke(activity) }
    }
}
