/*
 * Hosts a dialog as an activity rendered by DialogHost: the first composition sets loadingState to
 * true, and closing sets it back to false and waits before the real finish. DialogStateAdapter
 * exposes loadingState, isClosable and backgroundColor to DialogHost. Back presses, outside
 * clicks, finish, dismissWithAction and setAction all end in finishWithAction.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.core2.TransitionAnim
import app.drawing.scheduleDelayed
import app.time.Interval
import com.lorravo.core.presentation.dialogs.review.ReviewStarsDialog
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseComposeDialog : BaseActivity(), DialogListener {

    /**
     * Visibility flag for DialogHost through DialogStateAdapter.visibleFlow: true after the first
     * composition, false once closing starts.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * LaunchedEffect(Unit) runs once when this content enters composition, so the dialog is shown
     * after its first frame; the overlay, if any, composes after DialogHost.
     */
    private val composeContent: @Composable () -> Unit = {
        LaunchedEffect(Unit) { loadingState.value = true }
        DialogHost(
            listener = this,
            viewModel = DialogStateAdapter(this),
            dialogUI = dialogContent
        )
        overlayContent()?.invoke()
    }

    final override fun composeContent(): @Composable () -> Unit = composeContent

    open val dismissOnBack: Boolean = true

    abstract val backgroundColor: @Composable () -> Color

    abstract val dialogContent: @Composable () -> Unit

    open fun overlayContent(): (@Composable () -> Unit)? = null

    /**
     * ReviewStarsDialog is the only type not closable by default; for it finishWithAction finishes
     * at once and DialogStateAdapter reports animation off.
     */
    open fun isClosable(): Boolean = this !is ReviewStarsDialog

    final override fun themeRes(): Int? =
        R.style.AppWindow_Dialog

    final override val transitions: TransitionAnim
        get() = TransitionAnim.dialog

    override fun onBackRequested() {
        if (dismissOnBack)
            finish()
        // else: ignore back press to prevent dialog dismissal
    }

    /**
     * Same rule as back presses: an outside click closes only when dismissOnBack is true.
     */
    override fun onClickOutside() {
        if (dismissOnBack) {
            finish()
        }
    }

    /**
     * Final so every finish() call gets the delayed close; finishSuper reaches BaseActivity.finish
     * for the real finish.
     */
    final override fun finish() = finishWithAction { }

    private fun finishSuper() = super.finish()

    /** The name the dialogs' listeners call finishWithAction by. **/
    fun dismissWithAction(after: () -> Unit) = finishWithAction(after)

    /** The name the planner map's dialog handlers call finishWithAction by. **/
    fun setAction(after: () -> Unit) = finishWithAction(after)

    /** Runs the action and finishes; when animated, waits for the exit animation first. **/
    fun finishWithAction(after: () -> Unit) {
        // A non-closable dialog runs the action and finishes immediately, with no hide delay.
        if (!isClosable()) {
            after()
            super.finish()
            return
        }
        // Hides first; after Interval.of(300) the action runs and the activity finishes, so the
        // action always runs after the dialog is hidden.
        loadingState.value = false
        Interval.of(300).scheduleDelayed {
            after()
            finishSuper()
        }
    }
}
