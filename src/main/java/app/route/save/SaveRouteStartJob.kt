/*
 * Sets the bottom sheet view model's isSaving flag to true.
 */
package app.route.save

class SaveRouteStartJob(private val viewModel: SaveActionsBottomSheetVM) {

    fun invokeSuspend() {
        viewModel.isSaving.value = true
    }
}
