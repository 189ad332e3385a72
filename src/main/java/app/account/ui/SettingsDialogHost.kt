/*
 * Chooses between the sign-in prompt and the account settings screen from the view model's
 * logged-in state. A full-size primary surface is emitted first, then the chosen screen after it.
 */
package app.account.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.lazyColorScheme
import app.ui.SheetSurface
import app.ui.rememberScope
import home.HomeViewContract
import home.HomeViewModelContract

@Composable
fun SettingsDialogHost(
    viewModel: HomeViewModelContract,
    listener: HomeViewContract,
) {
    // Reading day.value inside the sheet content makes the choice recompose when the login state
    // changes.
    val day = viewModel.loggedInState.rememberScope()

    SheetSurface(
        content = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = lazyColorScheme.current.form.surface.primary,
                content = emptyContent,
            )
            val backgroundColor = day.value
            when {
                // The two branches cover false and true, so exactly one screen is emitted.
                !backgroundColor -> {
                    SignInRequired(listener)
                }
                backgroundColor -> {
                    AccountSettingsScreen(viewModel, listener)
                }
            }
        },
    )
}
