package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs2.InfoRoute

/** The view model of a dialog opened with an [InfoRoute.InfoBundle]. */
open class PreviewBase(val routeParam: InfoRoute.InfoBundle) : ViewModel() {
    val coroutineScope get() = viewModelScope
}
