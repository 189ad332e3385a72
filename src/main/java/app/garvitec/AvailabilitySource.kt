/*
 * Supplies a stream of EVSE availability updates for given ids.
 */
package app.garvitec

import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import kotlinx.coroutines.flow.Flow

interface AvailabilitySource {

    fun getAvailabilities(ids: List<Long>): Flow<EvseAvailabilityEntity>
}
