/*
 * Keeps consent keys split into disabled and enabled lists and derives, once at construction, the
 * analytics providers whose keys appear in the enabled list.
 */
package app.model

data class ConsentsModel(
    val disabled: List<String>,
    val enabled: List<String>
) {
    /**
     * Keys with no matching provider are skipped, duplicate enabled keys yield duplicate
     * providers, and the disabled list is never consulted.
     */
    val enabledProviders: ArrayList<AnalyticsProvider> = enabled.mapNotNullTo(arrayListOf(), Companion::providerForKey)

    private companion object {
        // Matching is by exact string equality, and any key not listed returns null.
        fun providerForKey(key: String): AnalyticsProvider? =
            when(key) {
                "c:mixpanel-bWLybhNU" -> AnalyticsProvider.Mixpanel
                "c:adapty-miDnXVUq" -> AnalyticsProvider.Adapty
                "c:facebooks-c9ygAMxk" -> AnalyticsProvider.Facebook
                "c:googleads-M7jzL2yd" -> AnalyticsProvider.GoogleAds
                "c:insider-zPUKzky9" -> AnalyticsProvider.Insider
                "c:firebasec-XCFAtc9y" -> AnalyticsProvider.FirebaseCrashlytics
                "c:firebase-kmphDXhQ" -> AnalyticsProvider.FirebaseAnalytics
                "c:googlemap-jiFjQaeA" -> AnalyticsProvider.GoogleMaps
                else -> null
            }
    }
}
