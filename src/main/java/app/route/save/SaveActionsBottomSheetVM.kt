package app.route.save

import app.dialogs.BaseComposeDialog
import app.planner.SheetController
import app.usecases.RouteFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The repository may be null; isSaving starts false until a save begins.
 */
class SaveActionsBottomSheetVM(
    val repository: RouteFlowFactory?,
) : BaseComposeDialog(), SheetController {

    override val isSaving = MutableStateFlow(false)
}
