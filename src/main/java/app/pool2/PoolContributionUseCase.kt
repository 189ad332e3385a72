package app.pool2

import analytics.AnalyticsEvent
import app.remote.DownloadService
import app.usecases.TokenUC

/**
 * Holder for the two services used by contribution flows; PoolContributionFlatMap reads
 * contributionRepository directly.
 */
class PoolContributionUseCase(
    val contributionRepository: DownloadService,
    val poolRepository: TokenUC,
) : AnalyticsEvent(0)
