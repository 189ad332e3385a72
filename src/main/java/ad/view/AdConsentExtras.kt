package ad.view

import app.model.AnalyticsProvider
import app.model.ConsentsModel

/** Extras of an ad request: non-personalised ads ("npa") unless the user consented to Google Ads. */
fun ConsentsModel.toAdExtras(): Map<String, String>? =
    if (AnalyticsProvider.GoogleAds in enabledProviders) null else mapOf("npa" to "1")
