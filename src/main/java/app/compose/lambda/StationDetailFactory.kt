/*
 * Turns a pool into the view model of its summary card. The header takes the pool name and a
 * one-line address. When the pool is a full PoolDetailsModel, its photos and connector groups fill
 * the card. Otherwise both stay empty and the card asks to show its details text. Check-in and
 * report counts come from the pool's statistic.
 */
package app.compose.lambda

import app.compose.image.UrlIllustration
import app.connectorlist.toConnectorGroups
import app.drawing.toAnnotatedText
import app.model.Chapter
import app.model.PoolDetailsModel
import app.planner.DisplayType
import app.planner.TalreTorViewModel
import app.ui.components3.HttpRequestBuilder2
import app.ui.components3.IconButtonViewModel
import app.ui.components3.ScreenState
import app.ui.components3.ScreenStatus
import app.ui.components3.SectionModel
import kotlinx.coroutines.flow.StateFlow

/** Builds the summary card of a pool: name and address with the given [actions], its photos, counts, connector groups and [buttons]. */
object StationDetailFactory {
    fun buildStationDetails(
        pool: Chapter, actions: StateFlow<List<IconButtonViewModel>>, displayType: DisplayType, elevation: Float,
        buttons: List<TalreTorViewModel.SummaryButton>
    ): TalreTorViewModel {
        val details = pool as? PoolDetailsModel
        // Missing parts are dropped rather than left as gaps: number 12, street null, zip 69001
        // and city Lyon give "12 69001 Lyon".
        val address = pool.address.let { listOfNotNull(it.number, it.streetName, it.zip, it.city).joinToString(" ") }
        // A pool without a statistic counts 0 check-ins and 0 reports.
        return TalreTorViewModel(
            displayType = displayType,
            headerViewModel = SectionModel(null, pool.name.toAnnotatedText(), { address.toAnnotatedText() }, actions),
            serviceMessageViewModel = null,
            badges = emptyList(),
            photos = details?.photos.orEmpty().map { UrlIllustration(it.thumbnailURL, null) },
            reliability = ScreenState(ScreenStatus(pool.slug, emptyList()), HttpRequestBuilder2(pool.statistic?.checkinsCount ?: 0, pool.statistic?.reportsCount ?: 0)),
            connectorGroups = details?.let(toConnectorGroups).orEmpty(),
            buttons = buttons,
            shouldShowDetailsText = details == null
        )
    }
}
