/*
 * Streams vehicle models for a brand using the anonymous session's token. VehicleModelsSuspend
 * runs inside a flow builder.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

public class GetVehicleModelsContinuation(public val useCase: DataSourceConverterPair, private val brandId: Long) {
   public suspend operator fun invoke(collector: FlowCollector<Any?>, session: AnonymousTokenModel) {
      val accessToken: String = session.token.value
      val modelsFlow = flow { VehicleModelsSuspend(useCase, brandId, accessToken)(this) }

      // catch only sees upstream failures. When one occurs, the flow from
      // GetVehicleModelsErrorCoroutine is emitted in place of the rest of the stream.
      modelsFlow.catch { emitAll(GetVehicleModelsErrorCoroutine(it).invoke()) }.collect(collector)
   }
}
