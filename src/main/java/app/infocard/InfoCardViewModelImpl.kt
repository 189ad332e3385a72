/*
 * Backs the info card with a fixed pool, card list and expanded flag, and derives the consents
 * flow from remote config and consent state. The banner's visibility comes lazily from
 * InfoCardVisibility. Hiding the banner stores the current date and sets the flow to false, so
 * newly built cards read that date.
 */
package app.infocard

import ad.view.AdIdViewModel
import app.consent.ConsentHolder
import app.dialogs.BaseComposeView
import app.drawing.PreferenceUtils as PreferenceHelper
import app.drawing.combineTwoStateFlows
import app.format.currentInstant
import app.model.PoolDetailsModel
import app.session.RemoteConfig
import app.ui.SelectableGridItemViewModel
import app.core2.AppGlobals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import korlibs.time.DateFormat

class InfoCardViewModelImpl(
    override val pool : PoolDetailsModel,
    override val showRates : Boolean,
    cards: ArrayList<SelectableGridItemViewModel>,
    override val isExpanded: Boolean
) : BaseComposeView(), InfoCardViewModel {

    override val cards: List<SelectableGridItemViewModel> = cards

    /**
     * The flow is built on first access, not at construction, so the session user and the stored
     * date are read when the section first collects it.
     */
    override val visibility: MutableStateFlow<Boolean> by lazy(InfoCardVisibility(this))

    override val consents: StateFlow<AdIdViewModel?> = combineTwoStateFlows(
        coroutineScope,
        RemoteConfig.configLazy,
        ConsentHolder.consentState,
        ConsentsMapper.instance
    )

    override fun hideInformationCard() {
        // The date is written in FORMAT1, the format InfoCardVisibility parses, so the two must
        // change together; a value that fails to parse makes the card show again.
        PreferenceHelper.put(
            AppGlobals.prefs,
            "DETAILS_CARD_INFORMATION_DISMISSED_DATE",
            DateFormat.FORMAT1.format(korlibs.time.DateTime.nowLocal())
        )
        visibility.value = false
    }
}
