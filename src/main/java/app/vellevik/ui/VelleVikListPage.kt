package app.vellevik.ui

import app.model.ContributionModel
import kotlinx.coroutines.flow.StateFlow

/** A page of the contributions screen: its title and the pools it lists. */
interface VelleVikListPage {
    val title: String
    val poolsFlow: StateFlow<List<ContributionModel>>
}
