package feature.contribution

import app.cache.FilterStateStore
import app.model.ContributionModel

/** The contributions store's updateItems in the receiver form DeleteContributionInvoker calls. */
fun FilterStateStore.updateContributions(transform: List<ContributionModel>.() -> List<ContributionModel>) = updateItems(transform)
