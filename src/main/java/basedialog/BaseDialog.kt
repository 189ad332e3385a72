/*
 * Adapts the getter-style dialog API to BaseComposeDialog, with each getter feeding one overridden
 * property. Back presses and outside taps follow isCancellable unless a subclass overrides them.
 * The dialog owns a plain DialogComposeView as its presenter.
 */
package basedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView

/** A compose dialog screen whose background, content and cancel rules come from getters. */
abstract class BaseDialog : BaseComposeDialog() {
    abstract fun getFlags(): Color
    abstract fun getContent(): @Composable () -> Unit
    open fun isCancellable(): Boolean = true
    /**
     * By default a dialog that cannot be cancelled also ignores outside taps.
     */
    open fun isTouchOutsideEnabled(): Boolean = isCancellable()
    open fun onDestroyView() {}
    private val hostPresenter = DialogComposeView()
    override fun presenter(): DialogComposeView = hostPresenter
    override val backgroundColor: @Composable () -> Color get() = { getFlags() }
    override val dialogContent: @Composable () -> Unit get() = getContent()
    override val dismissOnBack: Boolean get() = isCancellable()
    override fun onClickOutside() { if (isTouchOutsideEnabled()) finish() }
    /**
     * onDestroyView runs before the base class's teardown.
     */
    override fun onDestroy() { onDestroyView(); super.onDestroy() }
}
