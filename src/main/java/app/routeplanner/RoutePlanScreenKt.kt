package app.routeplanner

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import android.os.Looper
import app.ui.components2.StateHolder
import app.ui.PagerState
import app.ui.rememberScope

/**
 * Route planning screen, shown inside a bottom sheet overlay.
 */
@Composable
fun RoutePlanScreen(listener: RoutePlanListener, viewModel: RoutePlanViewModel) {
    val job = rememberScrollState()
    // The three flows are collected here once and passed down as State, so children never
    // subscribe themselves.
    val stops = rememberScope(viewModel.stops)
    val route = rememberScope(viewModel.routeState)
    // Loading follows isCalculating, not isLoading.
    val loading = rememberScope(viewModel.isCalculating)
    // StateHolder and PagerState are built on every recomposition, unlike the remembered list
    // state they use.
    val scaffoldState = StateHolder(job)
    val dragState = PagerState(SwapPlaceReference(listener))

    // The form fills the Route tab, where it is not laid over another screen.
        RoutePlanContent(
            job = job,
            scaffoldState = scaffoldState,
            dragState = dragState,
            viewModel = viewModel,
            listener = listener,
            routeState = route,
            stopsState = stops,
            loadingState = loading,
        )()
}

/**
 * Checks if the current thread is the main UI thread.
 *
 * @return `true` if the caller is running on the main Looper; false otherwise.
 */
fun isMainThread(): Boolean {
    // True only when this thread's Looper is the main Looper; threads without a Looper return
    // false.
    return Looper.myLooper() == Looper.getMainLooper()
}
