package app.analytics.events

/** Where a screen was opened from, sent with the events of the screen it opens. */
enum class ReferrerType { List, Pool_Details, Pool_Details_Actions_Sheet, Pool_Prices, Remote_Charge }

/** The feature a screen was opened for. */
enum class FeatureType { Pool_Info, Pool_Details, Pool_Prices, Pool_Card }
