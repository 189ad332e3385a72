package app.notifications

import app.charge.recharge.RechargeMeanPageViewModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

/** What the recharge-means sheet reads: the status of its load and the cards. */
interface PassFeatureViewModel : RechargeMeanPageViewModel {
    val uiState: StateFlow<ListEntry>
}
