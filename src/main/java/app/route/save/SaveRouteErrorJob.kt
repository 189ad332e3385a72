/*
 * Sets the bottom sheet view model's isSaving flag back to false.
 */
package app.route.save

class SaveRouteErrorJob(private val viewModel: SaveActionsBottomSheetVM) {

    fun invokeSuspend() {
        viewModel.isSaving.value = false
    }
}
