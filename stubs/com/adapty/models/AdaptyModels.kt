// Stand-in for the Adapty SDK's com.adapty.models (paywall, product, period, purchase, profile): the fields the app reads.
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywall(val placementId: String, val products: List<AdaptyPaywallProduct>)

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price, val subscriptionDetails: AdaptyProductSubscriptionDetails?) {
    class Price(val amount: BigDecimal, val localizedString: String, val currencyCode: String, val currencySymbol: String)
}

class AdaptyProductSubscriptionDetails(val subscriptionPeriod: AdaptyProductSubscriptionPeriod)

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

class AdaptyProfile(val profileId: String, val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val id: String, val isActive: Boolean)
}

class AdaptyPurchasedInfo(val profile: AdaptyProfile)
