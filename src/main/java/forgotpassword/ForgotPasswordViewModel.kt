/*
 * Holds the forgot-password dialog's email text and send outcome. sendPassword stores the address
 * and then runs SendPasswordAction, which calls the repository and writes its result back into
 * these flows.
 */
package forgotpassword

import app.dialog2.PreviewBase
import app.dialogs2.InfoRoute
import app.drawing.mapState
import app.result.Maybe
import app.ui.components3.PasswordFieldState
import app.ui.field.FieldStyles
import app.usecases.StringFlowSource
import contract.InfoDialogContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ForgotPasswordDialogVM(
    routeParam: InfoRoute.InfoBundle,
    val repository: StringFlowSource
) : PreviewBase(routeParam), InfoDialogContract.IInfoDialogPresenter by InfoDialogContract.InfoDialogPresenter() {

    val email = MutableStateFlow("")

    val emailState: StateFlow<PasswordFieldState> = mapState(email, coroutineScope) { email ->
        PasswordFieldState(currentText = email, false, FieldStyles)
    }

    /**
     * Null until a send finishes, then holds that send's error or success.
     */
    val sendResult = MutableStateFlow<Maybe<Unit>?>(null)

    /** True while the reset request runs; the dialog then shows a progress in place of its buttons. */
    val isSending get() = isLoading

    fun sendPassword(email: String) {
        // This must come first, because the action reads the address from this flow, not from the
        // argument.
        this.email.value = email
        SendPasswordAction(this)()
    }
}
