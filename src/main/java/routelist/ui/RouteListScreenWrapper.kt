/*
 * Passes the route state and its refresh, create and delete callbacks to TripHeader unchanged,
 * adding nothing of its own.
 */
package routelist.ui

import androidx.compose.runtime.Composable
import app.route3.RouteItemUi

@Composable
fun RouteListScreenWrapper(
    state: RouteItemUi,
    onRefresh: () -> Unit,
    onCreateRoute: () -> Unit,
    onDeleteRoute: () -> Unit
) {
    TripHeader(
        state = state,
        onDeleteRoute = onDeleteRoute,
        onRefresh = onRefresh,
        onCreateRoute = onCreateRoute
    )
}
