/*
 * Groups the state behind the full pool details tabs: photo strings plus the information,
 * stations, reviews and support models shown on each tab.
 */
package pool.details

import app.infocard.InfoCardViewModel
import app.feedback.FeedbackScreenModel
import app.removeads.AdsScreenViewModel
import app.pool.sheet.PoolSheetState

data class PoolFullDetailsViewModel(
    val photos: List<String>,
    val informationViewModel: InfoCardViewModel,
    val stationsViewModel: AdsScreenViewModel,
    val reviewsViewModel: FeedbackScreenModel,
    val supportViewModel: PoolSheetState
)
