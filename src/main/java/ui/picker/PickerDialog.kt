/*
 * Base dialog that connects a PickerViewModel to pickerContent. initState starts the load, the
 * flow's results fill the view model's state, and back or cancel dismisses the dialog.
 */
package ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.theme.lazyColorScheme
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

abstract class PickerDialog<T> : BaseComposeDialog(), PickerListener {

    abstract val viewModel: PickerViewModel<T>

    abstract val title: String

    abstract val presenter: DialogComposeView

    override fun presenter(): DialogComposeView = presenter

    override fun onSubmitted() = Unit

    fun getFormattedString(resId: Int, quantity: Int): String = resourceText(resId, quantity)

    /**
     * onStart raises the loading flag; the first catch clears it if loadItems fails, and the
     * second swallows errors from onEach, so the previous items are kept. Each emission clears the
     * flag and replaces the items.
     */
    open fun firstLoad(){
        viewModel.loadItems().onStart {
            viewModel.loadingState.value = true
        }.catch {
            viewModel.loadingState.value = false
        }.onEach {
            viewModel.loadingState.value = false
            viewModel.itemsState.value = it
        }.catch {

        }.launchIn(viewModel.coroutineScope)
    }

    /**
     * Passed to pickerContent as its itemUI argument, so it draws each item.
     */
    abstract val header : @Composable (T) -> Unit

    abstract val layoutMode : Int

    override val backgroundColor: @Composable () -> Color
        get() = {
            lazyColorScheme.current.colors().primary.main
        }

    override fun initState() {
        firstLoad()
    }

    override fun onBack() {
        dismissWithAction {}
    }

    /**
     * Built once; dialogContent returns this same lambda on every read.
     */
    open val content : Lazy<@Composable () -> Unit> = lazyOf(
     {   pickerContent(title,layoutMode,viewModel,this,header)}
    )

    override val dialogContent: @Composable () -> Unit
        get() = content.value


}
