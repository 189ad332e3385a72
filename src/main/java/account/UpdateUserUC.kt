package account

import analytics.AnalyticsEvent
import app.remote.SettingsService
import app.support.data.AttachmentUploader
import app.usecases.TokenUC

/**
 * Groups the uploader, settings service and token source used by the update continuations.
 */
class UpdateUserUC(
    val fileUploader: AttachmentUploader,
    val remoteSource: SettingsService,
    val sessionStore: TokenUC,
) : AnalyticsEvent(0)
