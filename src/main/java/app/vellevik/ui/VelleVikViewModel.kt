package app.vellevik.ui

import app.cache.FilterStateStore
import app.dialogs.DialogComposeView
import app.repository2.CheckinCallbacks

/** View model of the contributions sheet; refreshes the check-ins when its view is ready. */
class VelleVikViewModel internal constructor(
    private val contributionRepository: FilterStateStore,
    private val checkinCallbacks: CheckinCallbacks,
) : DialogComposeView() {
    override fun onViewReady() = CheckinCallbacks(checkinCallbacks, coroutineScope)
}
