/*
 * Shown as a BaseActivity, this screen lets the user toggle authentication methods and hands the
 * chosen ones back through a listener held in a route result flow. Route arguments supply the view
 * model's initial data and selection. Item clicks flip selection in the view model's item list.
 * The FAB or submit action turns the selected items into AuthenticationMethod values, delivers
 * them to the listener and finishes the screen.
 */
package com.lorravo.feature.pool.edit.presentation.bottomSheets.authenticationMethods

import androidx.compose.runtime.Composable
import app.authmethods.AuthMethodListener
import app.authmethods.AuthMethodsScreen
import app.authmethods.AuthMethodsViewModelImpl
import app.authmethods.ToggleSelectedItem
import app.core2.TransitionAnim
import destinations.AuthenticationMethodsDestination
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.dialogs.FragmentHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.settingsRouteFlow
import lists.act
import app.model.AuthenticationMethod
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.ui.RatingState

class AuthenticationMethodsBottomSheet: BaseActivity(), AuthMethodListener {
    private val viewModelDelegate = routeArgs<AuthenticationMethodsDestination.Bundle>(this, AuthenticationMethodsDestination)
    private val resultStore = settingsRouteFlow<AuthenticationMethodsDestination.AuthenticationMethodsListener?>(AuthenticationMethodsDestination)
    /**
     * Parameters come from SelectedItemsProvider, which reads the route bundle when Koin creates
     * the view model.
     */
    private val viewModel by viewModel<AuthMethodsViewModelImpl>(parameters = SelectedItemsProvider(this))
    override fun onFabClick() {
        val authMethodsListener = resultStore.value as AuthenticationMethodsDestination.AuthenticationMethodsListener
        // Each selected item is mapped back to an AuthenticationMethod by comparing the enum id,
        // as a string, with the item id, and items with no match are dropped.
        authMethodsListener.onMethodsSelected(
            this,
            ArrayList(viewModel.itemsFlow.value.value.filter { item -> item.isSelected }.mapNotNull { item ->
                AuthenticationMethod.values().firstOrNull { value -> value.id.toString() == item.id }
            })
        )
        finish()
    }

    override fun onBack() = finish()

    /**
     * Submitting takes the same path as the FAB, so the selection is delivered and the screen
     * closes.
     */
    override fun onSubmitted() = onFabClick()

    val composeContent = @Composable {
        AuthMethodsScreen(viewModel,this)
    }
    override fun composeContent() = composeContent
    override fun onItemClick(i: Int) {
        // Copies the list and toggles index i in the copy, so the flow receives a new list rather
        // than a mutated one.
        viewModel.itemsFlow.value.update { items->
            items.toMutableList().also { it.act(i, ToggleSelectedItem()) }
        }
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.none

    /**
     * Passes data first and selectedData second, and that order must match the view model's
     * parameters.
     */
    private class SelectedItemsProvider(private val sheet: AuthenticationMethodsBottomSheet) : Function0<ParametersHolder> {
        override fun invoke(): ParametersHolder {
            return parametersOf(
                sheet.viewModelDelegate.value.data,
                sheet.viewModelDelegate.value.selectedData
            )
        }
    }

    override fun presenter(): DialogComposeView {
        return viewModel
    }
}
