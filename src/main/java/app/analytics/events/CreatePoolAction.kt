package app.analytics.events

import tracking.TrackedEvent
import app.base.BaseComponent

/**
 * Event for creating a new charging pool.
 *
 * @param poolName The name of the pool to be created.
 * @param photosNumber The number of photos associated with the pool.
 * @param poolCountry The country where the pool is located.
 */
class CreatePoolAction(
    private val poolName: String,
    private val photosNumber: Int,
    private val poolCountry: String
) : BaseComponent(), TrackedEvent {

    override val name: String get() = "Create Pool"

    /**
     * All three values are always sent, so empty strings from callers appear as empty parameters
     * rather than being omitted.
     */
    override val params: Map<String, Any> get() =
        mapOf(
            "Pool Name" to poolName,
            "Photos Number" to photosNumber,
            "Pool Country" to poolCountry
        )
}
