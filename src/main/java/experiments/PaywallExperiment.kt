package experiments

/** The paywall experiment: the test group gets the test paywall. No experiment service assigns groups in this app, so no install is in it. */
object PaywallExperiment {
    fun isTestVariant(): Boolean = false
}
