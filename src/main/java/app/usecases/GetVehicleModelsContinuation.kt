package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

public class GetVehicleModelsContinuation(public val useCase: GetVehicleModelsUC, private val brandId: Long) {
   public suspend operator fun invoke(collector: FlowCollector<VehicleModelsContent>, session: AnonymousTokenModel) {
      val accessToken: String = session.token.value
      val modelsFlow = this.useCase.vehicleModelsSuspend(this.brandId, accessToken)
      val errorHandler: GetVehicleModelsErrorCoroutine = GetVehicleModelsErrorCoroutine(null)
      // Errors from the models flow are handed to the error handler rather than reaching the
      // collector directly.
      modelsFlow.catch(errorHandler).collect(collector)
   }
}
