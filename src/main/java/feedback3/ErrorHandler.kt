/*
 * Turns a failure into the feedback view model's status: the mapped error text, a tinted alert
 * icon, and a retry label whose click runs LoadDataAction again, restarting the refresh.
 */
package feedback3

import app.compose.image.ComposeImageResourceColored
import app.ui.SimpleStatusMessage
import com.norvirio.android.R
import errors.mapError

class ErrorHandler(private val viewModel: FeedbackStarterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.state.value = SimpleStatusMessage(
            text = mapError(it).toString(),
            style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, TextStyleProvider),
            tag = viewModel.ctx.getString(R.string.generic_actions_retry),
            onClick = LoadDataAction(viewModel)
        )
    }
}
