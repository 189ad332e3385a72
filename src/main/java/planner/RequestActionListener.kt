package planner

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.drawing.bindWith
import app.state.StateHolder
import kotlinx.coroutines.flow.filterNotNull

/** Runs [action] once the loading dialog shows and closes the dialog when a route is planned; cancel closes the dialog and the planner. */
internal class RequestActionListener(private val fragment: MapFragment, private val action: () -> Unit) : InfoRoute.InfoListener {
    override fun onStart(dialog: BaseComposeDialog) {
        action()
        StateHolder.state.filterNotNull().bindWith(dialog) { dialog.finish() }
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        fragment.closeScreen()
    }
}
