package app.support.data

import discount.DiscountValue
import filter.PromotionThreshold
import kotlinx.coroutines.flow.MutableStateFlow
import network.promotions.NetworkPromotionModel

/** The network-promotion filter, fed by the home screen's promotions fetch. */
object SupportFormState {
    /** The promotion tiers last fetched, from the highest discount down; a tier on offer nowhere is null. */
    var placeholders: List<NetworkPromotionModel?> = emptyList()

    /** The filter of the search map. */
    val fieldVisibility = PromotionFilter()

    /** The filter of the route planner. */
    val fieldErrors = PromotionFilter()

    /** The highest discount tier on offer, and whether the user filters stations on it. */
    class PromotionFilter {
        val threshold = MutableStateFlow<PromotionThreshold?>(null)
        val enabled = MutableStateFlow(false)

        fun update(value: PromotionThreshold) {
            threshold.value = value
        }

        /** The active filters this adds to the filter count. */
        fun visibleCount() = if (discountValue() != null) 1 else 0

        /** The minimum discount the stations must offer, or null when the filter is off. */
        fun discountValue(): DiscountValue? = threshold.value?.takeIf { enabled.value }?.let { DiscountValue(it.ordinal * 5) }
    }
}
