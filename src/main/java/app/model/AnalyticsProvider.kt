package app.model

/** A third-party service the user can consent to. */
enum class AnalyticsProvider { Mixpanel, Adapty, Facebook, GoogleAds, Insider, FirebaseCrashlytics, FirebaseAnalytics, GoogleMaps }

typealias ConsentType = AnalyticsProvider
