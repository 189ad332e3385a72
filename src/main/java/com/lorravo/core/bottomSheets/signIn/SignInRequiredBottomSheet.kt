/*
 * Shows a bottom sheet telling the user that sign-in is required. It is built from the
 * destination's type and its login and signup visibility flags. Every choice closes the sheet
 * first. The two authentication choices then navigate to the authentication destination with
 * argument 0 or 1, and cancel only closes the sheet.
 */
package com.lorravo.core.bottomSheets.signIn

import androidx.compose.runtime.Composable

import auth.SignInRequiredState

import common.SheetStyle

import destinations.AuthenticationDestination
import destinations.SignInRequiredDestination

import navigation.Navigation
import navigation.destinationArgsOf

import routing.navigate

import sheet.BaseBottomSheet
import sheet.BottomSheetViewModel

import signin.SignInRequiredListener
import signin.SignInRequiredScreen

import ui.lazyContent

class SignInRequiredBottomSheet : BaseBottomSheet(), SignInRequiredListener {

    private val viewModel: Lazy<SignInRequiredDestination.Args> = destinationArgsOf(this, SignInRequiredDestination)
    /**
     * The holder is a plain BottomSheetViewModel made by its constructor on first access, not
     * obtained through a view model store.
     */
    private val stateHolder: Lazy<BottomSheetViewModel> = lazy(SignInStateFactory)

    override fun bottomSheetViewModel(): BottomSheetViewModel {
        return stateHolder.value
    }

    override fun sheetStyle(): SheetStyle {
        return SheetStyle.standard()
    }

    override fun onSecondAuthenticationChoice() {
        finish()
        val intentQueue = Navigation.navigator(this)
        intentQueue.navigate(
            AuthenticationDestination,
            AuthenticationDestination.Args(1)
        )
    }

    override fun onCancel() {
        finish()
    }

    override fun onFirstAuthenticationChoice() {
        finish()
        val intentQueue = Navigation.navigator(this)
        intentQueue.navigate(
            AuthenticationDestination,
            AuthenticationDestination.Args(0)
        )
    }

    /**
     * The state is built once, when the content is first requested, from the route arguments.
     */
    private val content: Lazy<@Composable () -> Unit> = lazyContent {
        SignInRequiredScreen(
            this,
            SignInRequiredState(
                viewModel.value.type,
                viewModel.value.needToShowLogin,
                viewModel.value.needToShowSignup
            )
        )
    }

    override fun sheetContent() = content.value
}
