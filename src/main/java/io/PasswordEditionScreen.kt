/*
 * Lays out the password-change sheet: a scaffold on a sheet surface, with the title bar above, the
 * send button floating at bottom centre and the password fields as its body. User input leaves
 * through the listener. The state supplies the field models, the loading flag and whether to show
 * the current-password field. One scroll state is shared by the scrolling column and all three
 * field focus states.
 */
package io

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.field.rememberFieldFocus
import app.ui2.Dimens
import app.ui.SheetSurface
import app.ui.rememberScope
import theme.LocalAppTheme

@Composable
fun PasswordEditionScreen(listener: PasswordEditionListener, viewModel: PasswordEditionState) {
    val scrollState = rememberScrollState()
    // Each field's state is given the focus requester of the field that follows it
    val confirmPasswordFieldState = rememberFieldFocus(scrollState = scrollState, padding = Dimens.buttonHeight() + 16.dp + 16.dp)
    // The fields are built from last to first, because each one needs the focus requester of the
    // field after it to exist already.
    val newPasswordFieldState = rememberFieldFocus(confirmPasswordFieldState.focusRequester, scrollState, Dimens.buttonHeight() + 16.dp + 16.dp)
    val currentPasswordFieldState = rememberFieldFocus(newPasswordFieldState.focusRequester, scrollState, Dimens.buttonHeight() + 16.dp + 16.dp)
    val isLoading = rememberScope(viewModel.loadingState())
    // In PasswordEditionViewModel this flag is true only when the session user has a password, so
    // it decides whether the current-password field is shown.
    val showCurrentPassword = rememberScope(viewModel.isFormValid())

    SheetSurface(
        content = {
            Scaffold(
                topBar = { PasswordEditionContent(listener) },
                floatingActionButton = { SendButtonContent(listener, isLoading) },
                floatingActionButtonPosition = FabPosition.Center,
                backgroundColor = LocalAppTheme.current.colors.background.primary,
            ) {
                PasswordFieldsContent(
                    scrollState = scrollState,
                    state = viewModel,
                    currentPasswordFieldState = currentPasswordFieldState,
                    listener = listener,
                    newPasswordFieldState = newPasswordFieldState,
                    confirmPasswordFieldState = confirmPasswordFieldState,
                    showCurrentPassword = showCurrentPassword
                )
            }
        }
    )
}
