package feedback3

import androidx.car.app.utils.toStatusText
import app.ui.ErrorStatusMessage
import com.norvirio.android.R
import icons.TintedIcon
import layout.errorMessage
import strings.resourceString

/**
 * Turns a failed load into an error status whose retry button starts the load again.
 */
class ErrorHandler(private val viewModel: FeedbackStarterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.state.value = ErrorStatusMessage(
            title = toStatusText(errorMessage(it)),
            icon = TintedIcon(R.drawable.ic_alert_box_thin, TextStyleProvider),
            buttonText = resourceString(viewModel.ctx, R.string.generic_actions_retry),
            onButtonClick = LoadDataAction(viewModel)
        )
    }
}
