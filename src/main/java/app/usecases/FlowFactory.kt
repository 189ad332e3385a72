package app.usecases

import kotlinx.coroutines.flow.Flow

public interface FlowFactory {
   /**
    * Both identifiers are strings here, even though brand ids are Long elsewhere.
    */
   public abstract fun createFlow(vehicleType: String, vehicleBrandId: String): Flow<Any>
}
