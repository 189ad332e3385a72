package com.lorravo.feature.route.planner.presentation.save

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import routelist.ui.RoutesViewModel

/**
 * The saved trips screen of the route planner: [RoutesViewModel] lists them; a trip opens on the
 * planner map, and a removed one is deleted on the server. Its list (routelist.ui.RouteListScreen,
 * one card a trip) does not compile yet, so the screen shows only its title.
 */
class RouteListActivity : BaseActivity(), RouteListItemListener {

    val presenter: RoutesViewModel by viewModel()

    override fun presenter(): RoutesViewModel = presenter

    override fun initViews() = ModuleLoader.initialize()

    override fun onItemSelected(position: Int) {
        val saved = presenter.routesFlow().value.getOrNull(position)?.route ?: return
        Navigator.from(this).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(null, saved), false)
    }

    override fun onItemRemoved(position: Int) = presenter.deleteRoute(position)

    override fun onItemUpdated(position: Int) = presenter.loadRoutes()

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.saved_trips))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
