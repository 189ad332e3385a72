/*
 * Maps a flow of availability entities to a flow of availability models. Each collect subscribes
 * upstream through an adapter collector. The adapter converts each entity's realtime state to a
 * status, pairs it with the entity id, and emits the model downstream in order.
 */
package app.repository

import app.converters.toAvailabilityStatus
import app.model.EvseAvailabilityModel
import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvseAvailabilityFlow(val upstream: Flow<EvseAvailabilityEntity>): Flow<EvseAvailabilityModel> {

	override suspend fun collect(collector: FlowCollector<EvseAvailabilityModel>) {
		upstream.collect(AvailabilityCollector(collector))
	}

	class AvailabilityCollector(val collector: FlowCollector<EvseAvailabilityModel>): FlowCollector<EvseAvailabilityEntity> {

		override suspend fun emit(auth: EvseAvailabilityEntity) {
			val availabilityStatus = auth.realtimeState.toAvailabilityStatus()
            val id = auth.id
            val model = EvseAvailabilityModel(id, availabilityStatus)
            collector.emit(model)
        }

	}

}
