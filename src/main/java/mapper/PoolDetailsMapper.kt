/*
 * Assembles the pool sheet's UI model from a pool chapter. It builds the summary buttons and the
 * station summary card, then swaps the card's service message for the pending vote. The
 * full-details pages are added only when the chapter is a PoolDetailsModel. The loading flag and
 * selected tab pass through untouched.
 */
package mapper

import analytics.RegistrationEvent.RegistrationReferrer
import app.analytics.events.ReferrerType
import app.charging.model.TelreFenModel
import app.compose.lambda.StationDetailFactory
import app.connectorlist.toConnectorGroups
import app.infocard.InfoCardViewModelImpl
import app.model.Chapter
import app.model.PoolDetailsModel
import app.planner.DisplayType
import app.planner.TalreTorViewModel.SummaryButton
import app.pool.sheet.PoolSheetViewModel
import app.removeads.AdsScreenViewModelImpl
import app.ui.components3.IconButtonViewModel
import app.ui.components3.ServiceMessageModel
import energy.DetailsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pool.details.PoolDetailsUIViewModel
import pool.details.PoolFullDetailsViewModel

/** Builds the pool sheet: the summary card of the selected pool and, once its details are loaded, the pages of the full details. */
object PoolDetailsMapper {
    /**
     * p1 may be a lighter chapter than the details model. pinButtonsState goes to the summary
     * factory as given.
     */
    fun toPoolDetailsUI(
        p1: Chapter, pinButtonsState: StateFlow<List<IconButtonViewModel>>, pendingVote: ServiceMessageModel?, data: DetailsViewModel,
        telreFen: TelreFenModel?, isLoading: Boolean, selectedTab: Int?
    ): PoolDetailsUIViewModel {
        // A running remote charge on this pool shows its stop button first.
        val buttons = listOfNotNull(
            telreFen?.let { SummaryButton.TelreFenStop(it) },
            SummaryButton.Prices(p1, RegistrationReferrer.Map, ReferrerType.Pool_Details),
            SummaryButton.Contribute(p1),
        )
        // The card is built in button display, then copy replaces its service message with
        // pendingVote. A null vote therefore leaves the card with no message.
        val summary = StationDetailFactory.buildStationDetails(p1, pinButtonsState, DisplayType.BUTTON, 0f, buttons)
            .copy(serviceMessageViewModel = pendingVote)
        // Any other chapter type leaves fullDetails null. The pages take the photo URLs, connector
        // groups wrapped in new state flows, the reviews data passed in, and a support view model
        // for the same pool.
        val fullDetails = (p1 as? PoolDetailsModel)?.let { pool ->
            PoolFullDetailsViewModel(
                photos = pool.photos.map { it.url },
                informationViewModel = InfoCardViewModelImpl(pool, true, ArrayList(), true),
                stationsViewModel = AdsScreenViewModelImpl(MutableStateFlow(toConnectorGroups(pool)), false, MutableStateFlow(false)),
                reviewsViewModel = data,
                supportViewModel = PoolSheetViewModel(pool),
            )
        }
        // A null selectedTab stays null.
        return PoolDetailsUIViewModel(summary, fullDetails, selectedTab, isLoading)
    }
}
