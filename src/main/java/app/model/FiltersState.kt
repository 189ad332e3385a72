package app.model

import android.os.Parcelable
import app.discount.DiscountValue

interface FiltersState : Parcelable {
    val position: DiscountValue?
    val priority: Int?
    val connectorIds: List<Long?>?
    val evIds: List<Long?>?
    val powerLevel: Int
    val stationIds: List<Long?>?
    val socketIds: List<Long?>?
    val count: Int
    val tags: List<String?>?
    val isNew: Boolean
    val isHighlighted: Boolean
    val isReserved: Boolean
    val isOutOfOrder: Boolean
    val isAvailable: Boolean
    val isEnabled: Boolean
    val isPublic: Boolean
    val isActive: Boolean
    val isPremium: Boolean
    val isVerified: Boolean
    val isFree: Boolean

    object SearchFiltersDefaults {
        /**
         * This always returns one element: 23L when isPremium is set, otherwise a single null
         * entry rather than an empty list.
         */
        fun defaultIds(filters: FiltersState): List<Long?> =
            listOf(if (filters.isPremium) 23L else null)
    }
}
