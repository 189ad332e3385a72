package base

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import common.SheetLayout

/**
 * Base of the picker sheets: an activity that shows [content] over its [viewModel], the presenter
 * the activity readies once created.
 */
abstract class BaseBottomSheet<VM : DialogComposeView> : BaseActivity() {
    abstract val viewModel: VM
    abstract val content: @Composable () -> Unit
    open val sheetLayout: SheetLayout get() = SheetLayout.standard()

    override fun composeContent(): @Composable () -> Unit = content

    override fun presenter(): DialogComposeView = viewModel
}
