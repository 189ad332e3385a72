/*
 * Shows the pass rationale bottom sheet, rendering EmptyPassContent with the view model as state
 * and this fragment as buy listener. On buy, the view model's repository goes to
 * KeyCodeDecoder.collectIn, with received passes sent to UserPassUpdater and errors dropped.
 */
package emptypass

import androidx.compose.runtime.Composable
import app.analytics.EventTracker
import app.analytics.events.ChargemapEvent
import app.analytics.events.ScreenViewEvent as ScreenEvent
import app.dialogs.BaseActivity
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.koin.AppModules
import app.usecases.KeyCodeDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmptyPassFragment : BaseBottomSheetFragment(), PassBuyListener {

    private val viewModel: EmptyPassViewModel by viewModel()

    /**
     * Built lazily once, so every composeContent call returns the same lambda.
     */
    private val content: @Composable () -> Unit by lazy<@Composable () -> Unit> {
        {
            EmptyPassContent(
                viewModel,
                listener = this,
            )
        }
    }

    override fun composeContent() = content

    override fun presenter(): Presenter = viewModel

    override fun onSetupViews() {
        // Records the pass rationale screen view during view setup.
        ScreenEvent(ScreenEvent.Screen.PASS_RATIONALE).track()
    }

    override fun onInitViews() {
        AppModules.loadModules()
    }

    override fun buyPass() {
        // The rationale purchase event is tracked only when the host activity is a BaseActivity.
        KeyCodeDecoder.collectIn(
            viewModel.repository(),
            viewModel.coroutineScope,
            onReceived = UserPassUpdater,
            onError = ErrorIgnoringHandler,
        )
        (activity as? BaseActivity)?.let { EventTracker.track(it, ChargemapEvent.Chargemap_Pass_Rationale) }
    }
}
