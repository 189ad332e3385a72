/*
 * Contract the info card section renders from: pool data, grid cards, the consent flow and the
 * expanded flag, plus a mutable visibility flow for the banner.
 */
package app.infocard

import ad.view.AdViewModel2
import app.model.PoolDetailsModel
import app.ui.SelectableGridItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface InfoCardViewModel {
    val visibility : MutableStateFlow<Boolean>
    val showRates : Boolean?
    fun hideInformationCard()
    val pool: PoolDetailsModel
    val cards: List<SelectableGridItemViewModel>
    val consents: StateFlow<AdViewModel2?>
    val isExpanded: Boolean
}
