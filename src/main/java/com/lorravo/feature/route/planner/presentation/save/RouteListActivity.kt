package com.lorravo.feature.route.planner.presentation.save

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.di5.ModuleLoader
import app.route.navigation.RoutePlusMapDestination
import com.norvirio.android.R
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import routelist.ui.RouteListItemListener
import routelist.ui.RouteListScreenWrapper
import routelist.ui.RoutesViewModel

/**
 * The saved trips screen of the route planner: [RoutesViewModel] lists them, one card a trip
 * (routelist.ui.RouteListScreen). A card opens its trip on the planner map; its menu plans a new
 * route from the trip's form, or deletes the trip on the server.
 */
class RouteListActivity : BaseActivity(), RouteListItemListener {

    val presenter: RoutesViewModel by viewModel()

    override fun presenter(): RoutesViewModel = presenter

    override fun initViews() = ModuleLoader.initialize()

    override fun onItemSelected(position: Int) {
        val saved = presenter.routesFlow().value.getOrNull(position)?.route ?: return
        Navigator.from(this).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(null, saved), false)
    }

    /** Plans a new route from the form of the trip at [position], as the route form's "Let's go" does. */
    fun onCreateRoute(position: Int) {
        val form = presenter.routesFlow().value.getOrNull(position)?.route?.form ?: return
        Navigator.from(this).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(form, null), false)
    }

    override fun onItemRemoved(position: Int) = presenter.deleteRoute(position)

    override fun onItemUpdated(position: Int) = presenter.loadRoutes()

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    override fun composeContent(): @Composable () -> Unit = {
        val routes = presenter.routesFlow().collectAsState().value
        Column {
            Text(stringResource(R.string.saved_trips), Modifier.padding(16.dp))
            LazyColumn(Modifier.weight(1f)) {
                itemsIndexed(routes, key = { _, route -> route.route.route.id }) { position, route ->
                    // A tap on the card (its onRefresh) opens the trip.
                    RouteListScreenWrapper(route, onRefresh = { onItemSelected(position) }, onCreateRoute = { onCreateRoute(position) }, onDeleteRoute = { onItemRemoved(position) })
                }
            }
            TextButton(onClick = ::finish, modifier = Modifier.padding(8.dp)) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
