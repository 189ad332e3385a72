package app.picker

import androidx.compose.runtime.Composable
import ui.picker.PickerDialog

/** A picker whose rows come from [contentComposable] and whose view model also carries [viewModelExtra]. */
abstract class PickerDialogBase<T> : PickerDialog<T>() {

    abstract val contentComposable: @Composable (T) -> Unit

    abstract val viewModelExtra: PickerViewModelExtra

    override val header: @Composable (T) -> Unit get() = contentComposable

    override val layoutMode: Int get() = 1

}
