package app.session

import app.model.Chapter
import app.model2.PinStatus
import kotlinx.coroutines.flow.MutableStateFlow

object ReviewStateCache {
    /**
     * One flow per pin id, created on first request and kept for the process lifetime.
     */
    private val cache = mutableMapOf<Long, MutableStateFlow<PinStatus>>()

    /**
     * The initial value is read from the user only on first access; later changes to favorites do not
     * update an existing flow.
     */
    fun getState(id: Long): MutableStateFlow<PinStatus> =
        cache.getOrPut(id) {
            // Initial state: ON when the pin is among the loaded user's favorites
            MutableStateFlow(
                if (UserSession.getUser()?.favorites?.any { (it.point as? Chapter)?.id == id } == true) PinStatus.ON else PinStatus.OFF,
            )
        }

    fun statusOf(id: Long) = getState(id)
}
