/*
 * Composables that draw dialogs. RenderDialog chooses the frame. RenderDialogWithDefaults gives it
 * a fragment container as content. RenderUi creates that container and reports it to the listener.
 */
package app.di3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialogs.DialogHost
import app.dialogs.DialogListener
import app.dialogs.DialogState
import app.ui.RememberedView

@Composable
fun RenderDialog(
    fullScreen: Boolean,
    listener: DialogListener,
    viewModel: DialogState,
    content: @Composable () -> Unit,
) {
    // When not full screen, the content is drawn bare. When full screen, it is wrapped in
    // DialogHost with the listener and the state.
    if (!fullScreen) content() else DialogHost(listener, viewModel, content)
}

@Composable
fun RenderDialogWithDefaults(
    fullScreen: Boolean,
    listener: UiCreatedListener,
    viewModel: ViewModelContract,
) {
    RenderDialog(
        fullScreen,
        listener,
        viewModel,
        { RenderUi(listener) },
    )
}

@Composable
fun RenderUi(listener: UiCreatedListener) {
    // UiCreatedAdapter passes the created view on to listener.onUICreated.
    RememberedView(
        FragmentContainerFactory,
        Modifier.fillMaxSize(),
        UiCreatedAdapter(listener),
    )
}
