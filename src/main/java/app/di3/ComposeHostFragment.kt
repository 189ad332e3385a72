/*
 * Dialog activity that hosts a Fragment. composeContent renders a full-size FragmentContainerView
 * through RenderDialogWithDefaults with ThemedDialogStyle. Once that view exists, onUICreated
 * places the subclass's fragment into it by the view's id.
 */
package app.di3

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.dialogs.DialogComposeView

abstract class ComposeHostFragment : BaseComposeDialog(), UiCreatedListener {
    /**
     * Created on the first presenter() call and then reused.
     */
    private val presenter: DialogComposeView by lazy { DialogComposeView() }
    final override fun presenter() = presenter

    /**
     * Left empty because composeContent here never reads it.
     */
    final override val contentComposable: @Composable () -> Unit = {}

    final override fun composeContent(): @Composable () -> Unit =
        { RenderDialogWithDefaults(isFullScreen(), this, ThemedDialogStyle()) }

    abstract val fragment: Fragment

    final override fun onUICreated(ui: FragmentContainerView) {
        replaceFragment(
            fragment,
            ui.id,
        )
    }

    final override fun onClickOutside() = finish()
}
