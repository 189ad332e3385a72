package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs2.InfoRoute
import kotlinx.coroutines.flow.MutableStateFlow

/** The view model of a dialog opened with an [InfoRoute.InfoBundle]. */
open class PreviewBase(val routeParam: InfoRoute.InfoBundle) : ViewModel() {
    val coroutineScope get() = viewModelScope
    /** True while the dialog waits on work started from it; its buttons are then replaced by a progress. */
    val isLoading = MutableStateFlow(false)
}
