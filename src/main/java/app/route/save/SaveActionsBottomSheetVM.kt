package app.route.save

import app.di3.BaseComposeDialog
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
