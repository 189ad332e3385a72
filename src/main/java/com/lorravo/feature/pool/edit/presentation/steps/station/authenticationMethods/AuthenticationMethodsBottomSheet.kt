/*
 * A bottom sheet where the user toggles authentication methods and sends the chosen ones back to
 * the caller. The view model starts from the route's previous choices and the multiple-choice
 * flag. The content composable gets this sheet as its callback handler, so each tap lands in
 * onMethodChoose, which flips one entry inside the view model's state flow. onValidate reads that
 * state, keeps the chosen entries, returns them and closes the sheet.
 */
package com.lorravo.feature.pool.edit.presentation.steps.station.authenticationMethods

import androidx.compose.runtime.Composable
import authentication.AuthenticationMethods
import authentication.AuthenticationMethodsBottomSheetContent
import authentication.AuthenticationMethodsViewModel
import bottomsheet.BaseBottomSheet
import destinations.AuthenticationMethodsBottomSheetDestination
import destinations.AuthenticationMethodsBottomSheetDestination.AuthenticationMethodsBottomSheetDialogArgs
import destinations.AuthenticationMethodsBottomSheetDestination.AuthenticationMethodsBottomSheetResultNavigator
import entities.AuthenticationMethodEntity
import extensions.updateAt
import kotlinx.coroutines.flow.update
import navigation.routeArgs
import navigation.bottomSheetResultNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sheet.SheetConfig
import ui.composable

class AuthenticationMethodsBottomSheet : BaseBottomSheet(),
    AuthenticationMethods {

    private val args: AuthenticationMethodsBottomSheetDialogArgs by routeArgs(AuthenticationMethodsBottomSheetDestination)
    private val resultNavigator: AuthenticationMethodsBottomSheetResultNavigator by bottomSheetResultNavigator(AuthenticationMethodsBottomSheetDestination)

    override val viewModel: AuthenticationMethodsViewModel by viewModel {
        // The route arguments are read when the view model is first accessed, so they must be
        // available by then.
        parametersOf(args.chosenMethods, args.allowMultipleChoice)
    }

    override val content: @Composable () -> Unit by composable {
        AuthenticationMethodsBottomSheetContent(
            viewModel = viewModel,
            authenticationMethods = this
        )
    }

    override val sheetConfig: SheetConfig
        get() = SheetConfig.defaultConfig()

    override fun onClose() {
        finish()
    }

    override fun onValidate() {
        val chosenMethods = viewModel.chosenMethods.value.filter { it.isChosen }
        // Only id and name are carried back: with three methods where only the second is chosen,
        // the result is a one-element list.
        resultNavigator.navigateBackWithResult(this, chosenMethods.map { AuthenticationMethodEntity(it.id, it.name) })
        finish()
    }

    override fun onMethodChoose(index: Int) {
        // update swaps in a modified copy rather than mutating the current list, so collectors see
        // a new value, and toggling the same index twice restores its earlier state.
        viewModel.chosenMethods.update { chosenMethods ->
            chosenMethods.toMutableList().also { methods ->
                methods.updateAt(index) { method -> method.copy(isChosen = !method.isChosen) }
            }
        }
    }

}
