/*
 * Shows an info dialog for writing and sending a check-in comment, with a title, an outline icon,
 * and cancel and send buttons. Whether it can be cancelled, and the input, come from the route
 * arguments. The view model gets that input plus the same dialog model, and the content lays a
 * SendCommentField inside the shared comment dialog layout.
 */
package com.lorravo.feature.checkin.presentation

import androidx.compose.runtime.Composable
import com.lorravo.core.dialogs.info.InfoDialog
import com.norvirio.android.R
import commentdialog.CommentDialogContent
import common.Strings
import composeutil.lazyComposable
import dialogmodel.infoDialogModel
import dialogs.InfoDialogContract
import dialogs.SendCommentRoute
import icons.DialogIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routing.dialogArgs
import sendcomment.SendCommentViewModel

class SendCommentDialog : InfoDialog() {
    private val state: SendCommentRoute.Args by dialogArgs(this, SendCommentRoute)
    override val presenter: InfoDialogContract.Presenter by lazy { SendCommentPresenter(this) }
    override val model: InfoDialogContract.Model by lazy {
        infoDialogModel(
            Strings.resolve(this, R.string.vellevik_checkin_comment),
            icon = DialogIcon(R.drawable.design_ic_dialog_outline, R.color.dsLightBlue400),
            secondaryButtonText = Strings.resolve(this, R.string.generic_actions_cancel),
            primaryButtonText = Strings.resolve(this, R.string.generic_actions_send),
        )
    }
    /**
     * Read from the route arguments on every access instead of being stored once.
     */
    override val isCancellable: Boolean
        get() = state.cancellable
    /**
     * Reading viewModel builds the lazy model first, so the view model and the dialog share one
     * model instance.
     */
    override val viewModel: SendCommentViewModel by viewModel { parametersOf(state.input, model) }
    override val content: @Composable () -> Unit by lazyComposable {
        CommentDialogContent(this, viewModel) { SendCommentField(this) }
    }
}
