package tracking

/** Where the benefits screen was opened from and on which tab. */
object BenefitsTracking {
    enum class Tab { Pool_Prices }

    enum class Origin { Subscription }
}
