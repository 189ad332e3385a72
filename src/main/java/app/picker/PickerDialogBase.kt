package app.picker

import androidx.compose.runtime.Composable
import app.dialogs.DialogComposeView
import ui.picker.PickerDialog

/** A picker whose rows come from [contentComposable] and whose view model also carries [viewModelExtra]. */
abstract class PickerDialogBase<T> : PickerDialog<T>() {

    abstract val contentComposable: @Composable (T) -> Unit

    abstract val presenter: DialogComposeView

    abstract val viewModelExtra: PickerViewModelExtra

    override val header: @Composable (T) -> Unit get() = contentComposable

    override val layoutMode: Int get() = 1

    override fun presenter(): DialogComposeView = presenter

    override fun onSubmitted() = Unit

    fun getFormattedString(resId: Int, quantity: Int): String = resourceText(resId, quantity)
}
