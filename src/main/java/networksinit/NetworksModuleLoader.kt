package networksinit

import app.report.di.reportModule

/**
 * Loads the view models of the network screens (NetworkSubscriptionVM, NetworkOfferState), which
 * app.report.di.ReportModule defines; reading reportModule loads it once.
 */
object NetworksModuleLoader {
    fun initialize() {
        reportModule
    }
}
