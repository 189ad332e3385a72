/*
 * Saves the planner's current route by collecting a flow from RouteFlowFactory in coroutineScope.
 * isSaving goes true when collection starts, each emitted value runs the dismiss action (analytics
 * event, then onSaved), and an error is logged and clears isSaving.
 */
package app.route.save

import app.dialogs.DialogComposeView
import app.state.StateHolder
import app.usecases.RouteFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SaveActionsBottomSheetVM(
    val repository: RouteFlowFactory?,
) : DialogComposeView() {

    val isSaving = MutableStateFlow(false)

    /** Saves the route shown by the planner; [onSaved] runs once it is saved. */
    fun saveRoute(onSaved: () -> Unit) {
        // With no route state or no id, nothing is collected and onSaved never runs.
        val routeId = StateHolder.state.value?.id() ?: return
        // A null repository also skips the whole chain; every emission calls onSaved again.
        repository?.routeFlow(routeId, null)
            ?.onStart { SaveRouteStartJob(this@SaveActionsBottomSheetVM).invokeSuspend() }
            ?.onEach { RouteDismissAction(onSaved)(Unit) }
            ?.catch {
                // ThrowableLogger is an object with invoke, so this call logs the throwable.
                ThrowableLogger(it)
                SaveRouteErrorJob(this@SaveActionsBottomSheetVM).invokeSuspend()
            }
            ?.launchIn(coroutineScope)
    }
}
