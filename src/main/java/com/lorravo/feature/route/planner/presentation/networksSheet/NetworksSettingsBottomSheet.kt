/*
 * Edits a list of network filters in a sheet and hands the edited list back to whoever opened it.
 * The title and the starting networks come from the route arguments and are passed, in that order,
 * into the screen model. Every handler reads and replaces that model's items list. Networks are
 * added through a picker opened for a result, entries are removed, toggled or reset in place, and
 * save submits the current items to the result listener and finishes.
 */
package com.lorravo.feature.route.planner.presentation.networksSheet

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.FragmentHost
import app.ui.RatingState
import org.koin.android.ext.android.getKoinScope
import kotlinx.coroutines.CoroutineScope
import lists.act
import navigation.Navigation
import navigation.routeArgs
import app.route.NetworksArgs
import app.model.NetworkModel
import app.model.RouteFormAdvancedNetworkFilterModel
import app.model.RouteNetworkFilter
import app.dialogs2.NetworkPickerRoute
import network.add.AddNetworkScreen
import network.add.NetworkSettingsContent
import network.add.NetworkSettingsListener
import network.add.ToggleEnabledLambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.resolveViewModel
import results.settingsRouteFlow
import app.core2.TransitionAnim

class NetworksSettingsBottomSheet : BaseActivity(), NetworkSettingsListener {
    private val args: Lazy<NetworksArgs.Args> = routeArgs(this, NetworksArgs.DESTINATION)
    private val resultListener: Lazy<NetworksArgs.Listener> = settingsRouteFlow(NetworksArgs.DESTINATION)

    override val transitions: TransitionAnim get() = TransitionAnim.none

    private val presenter: AddNetworkScreen get() = viewModel.value

    override fun presenter(): AddNetworkScreen = presenter
    /**
     * Resolved without locking on first use, and the args supplier runs only then, so the route
     * arguments are read at that moment.
     */
    private val viewModel: Lazy<AddNetworkScreen> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProvider(this, ArgsSupplier(this)),
    )

    override fun composeContent(): @Composable () -> Unit = content
    private val content: @Composable () -> Unit = {
        NetworkSettingsContent(this, presenter)
    }

    private class ViewModelProvider(
        private val activity: ComponentActivity,
        private val argsSupplier: ArgsSupplier
    ) : () -> AddNetworkScreen {
        override fun invoke(): AddNetworkScreen {
            return resolveViewModel(
                AddNetworkScreen::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras, scope = activity.getKoinScope(), parameters = argsSupplier
            )
        }
    }

    /**
     * Builds Koin definition parameters in the order of AddNetworkScreen's constructor: the
     * title, then the networks.
     */
    private class ArgsSupplier(
        private val sheet: NetworksSettingsBottomSheet
    ) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            val args = sheet.args.value
            return parametersOf(args.title, args.networks)
        }
    }

    override fun save() {
        // The listener gets the items as they stand, then the sheet closes.
        resultListener.value.submit(presenter.items.value)
        finish()
    }

    override fun showSheet(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        super.showSheet(coroutineScope, sheetState, action)
    }

    override fun onAddNetworkClick() {
        Navigation.from(this).navigateForResult(
            NetworkPickerRoute.route,
            object : NetworkPickerRoute.NetworkPickerListener {
                override fun onNetworkSelected(item: NetworkModel) {
                    val items = presenter.items
                    val value = items.value
                    val filter = RouteNetworkFilter(item.id, item.name)
                    // Appended at the end with true as its first field; picking the same network
                    // twice adds it twice.
                    items.value = value + RouteFormAdvancedNetworkFilterModel(true, filter)
                }
            },
        )
    }

    override fun selectNetwork(i: Int) {
        val items = presenter.items
        // Removes the entry, but minus drops the first element equal to it. With two equal entries
        // at 0 and 2, index 2 removes the one at 0. An index out of range throws.
        val subject = items.value[i]
        items.value = items.value - subject
    }

    override fun toggleNetwork(i: Int) {
        val items = presenter.items
        // Copied first so the held list isn't edited in place; the edited copy is then assigned as
        // the new value.
        val list = items.value.toMutableList()
        list.act(i, ToggleEnabledLambda)
        items.value = list
    }

    override fun reset() {
        val items = presenter.items
        // Every entry stays but is marked not selected; an empty list stays empty.
        items.value = items.value.toMutableList().map { it.copy(isSelected = false) }
    }

    override val dialogHost: FragmentHost
        get() = super.dialogHost
}
