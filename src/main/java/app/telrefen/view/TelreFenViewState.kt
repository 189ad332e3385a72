/*
 * Adds read-only charges and hasError flows to CommentPageModel, plus an events flag exposed as
 * MutableStateFlow, so holders can also write it.
 */
package app.telrefen.view

import app.comments.CommentPageModel
import app.pricing.ui.SyvoRoVehicleViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal interface TelreFenViewState: CommentPageModel {
    val charges: StateFlow<List<SyvoRoVehicleViewModel>>
    val hasError: StateFlow<Boolean>
    val events: MutableStateFlow<Boolean>
}
