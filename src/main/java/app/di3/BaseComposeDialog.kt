/*
 * Base for activities that show their content as a Compose dialog. composeContent passes four
 * things to RenderDialog: the full-screen choice, this activity as listener, the dialog state and
 * the subclass content.
 */
package app.di3

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogListener
import app.dialogs.DialogState
import com.norvirio.android.R

abstract class BaseComposeDialog : BaseActivity(), DialogListener {
    override fun composeContent(): @Composable () -> Unit =
        {
            RenderDialog(
                isFullScreen(),
                this,
                getDialogViewModel(),
                contentComposable,
            )
        }

    /**
     * presenter() is cast to DialogState, so a subclass whose presenter is not one must override
     * this, or the cast throws.
     */
    open fun getDialogViewModel(): DialogState = presenter() as DialogState

    abstract val contentComposable: @Composable () -> Unit

    /**
     * Gives the dialog window style only in full-screen mode, and null otherwise.
     */
    final override fun themeRes() = if (isFullScreen()) R.style.AppWindow_Dialog else null

    abstract fun isFullScreen(): Boolean

    /** A tap outside the card closes the screen. */
    override fun onClickOutside() = finish()
}
